/*
 * Assembles a UserPermissionsRepository via
 * UseCaseFactory.INSTANCE.createParentalControlRepository from the parent-email and permissions
 * APIs, a StringStore, the parental control status use case and two caches.
 */
package app.di;

import cache.SingleCache;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import parental.ParentalControlStatus;
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.ParentalControlStatusUseCase;
import app.parentalcontrol.cache.LegacyParentalControlStatusCache;
import permissions.UserPermissionsApi;
import permissions.SetUserParentEmailApi;
import app.permissions.UserPermissionsRepository;
import app.storage.prefs.StringStore;

public final class UserPermissionsRepositoryProvider {
  /**
   * The two caches have different types: a SingleCache of ParentalControlStatus, and the
   * LegacyParentalControlStatusCache that ParentalControlStatusCacheProvider builds.
   */
  public static UserPermissionsRepository provide(
      SetUserParentEmailApi setUserParentEmailApi,
      UserPermissionsApi userPermissionsApi,
      StringStore preferences,
      ParentalControlStatusUseCase parentalControlApi,
      SingleCache<ParentalControlStatus> parentalControlStatusCache,
      LegacyParentalControlStatusCache userPermissionsCache) {
    // The six values keep their declared order; a null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createParentalControlRepository(
            setUserParentEmailApi,
            userPermissionsApi,
            preferences,
            parentalControlApi,
            parentalControlStatusCache,
            userPermissionsCache));
  }
}
