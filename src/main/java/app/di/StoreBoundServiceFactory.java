/*
 * Builds a SplashFlow through ServiceModule.provideSplashViewModel from the MainState store,
 * IxdaVel, an AppVersionChecker, a SplashFlow.FirstInstallChecker, a coroutine scope and a
 * coroutine context.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import app.features.AppVersionChecker;
import app.features.IxdaVel;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.splash.SplashFlow;
import app.state2.MainState;

public final class StoreBoundServiceFactory {
  public static SplashFlow create(
      Store<MainState> store, IxdaVel ixdaVel,
      AppVersionChecker appVersionChecker, SplashFlow.FirstInstallChecker startupListener,
      CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
    // The AppVersionChecker is the type ApiClientFactory3 supplies; arguments keep the module's
    // order, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSplashViewModel(store, ixdaVel, appVersionChecker, startupListener, coroutineScope, coroutineContext));
  }
}
