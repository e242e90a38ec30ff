/*
 * Builds a Clearable through SessionModule.provideSessionResetHandler from the MainState store,
 * preference store, three IdStores and the LastAlertIdCache.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import app.galrezo.LastAlertIdCache;
import identity.IdStore;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;
import app.cache2.Clearable;
import app.state2.MainState;

public final class FeedServiceFactory {
  public static Clearable create(Store<MainState> mainStateStore,
      PreferenceStore preferenceStore, IdStore alertIdCache, IdStore alertIdTimeClearer,
      IdStore userPrefsClearer, LastAlertIdCache lastAlertIdCache) {
    // The three IdStores share a type, so only their position tells the module which is the alert
    // id cache, time clearer and prefs clearer.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionResetHandler(mainStateStore, preferenceStore, alertIdCache, alertIdTimeClearer, userPrefsClearer, lastAlertIdCache));
  }
}
