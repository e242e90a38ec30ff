/*
 * Builds a SplashFlow.FirstInstallChecker from the MainState store and an IdStore via
 * ServiceModule.INSTANCE.provideFirstInstallChecker; a null result throws instead of being
 * returned.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;
import identity.IdStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.splash.SplashFlow;
import app.state2.MainState;

public final class SessionStoreProvider {
  public static SplashFlow.FirstInstallChecker provide(
      Store<MainState> store, IdStore sessionIdentifier) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFirstInstallChecker(store, sessionIdentifier));
  }
}
