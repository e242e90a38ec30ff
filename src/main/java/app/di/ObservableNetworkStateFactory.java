/*
 * Exposes a Boolean SingleCache kept in the PreferenceStore for injection.
 */
package app.di;

import javax.inject.Provider;

import cache.SingleCache;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;

public final class ObservableNetworkStateFactory {
  /**
   * Returns a SingleCache<Boolean> built over the PreferenceStore by
   * CacheModule.guardianNotificationToggle.
   */
  public static SingleCache<Boolean> create(PreferenceStore preferenceStore) {
    // If guardianNotificationToggle returns null, checkNotNullFromProvides throws
    // NullPointerException rather than passing null on.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.guardianNotificationToggle(preferenceStore));
  }
}
