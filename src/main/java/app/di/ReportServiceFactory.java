package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import app.features.IxdaVel;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.state2.MainState;
import app.ixrovik.PelneTroApi;
import app.pelnetro.PelneTroRepository;

public final class ReportServiceFactory {
  /**
   * Returns the PelneTroApi from providePelneTroViewModel, built over the store, text delight
   * repository, coroutine scope, main context and IxdaVel in that order.
   */
  public static PelneTroApi create(Store<MainState> store,
      PelneTroRepository pelneTroRepository, CoroutineScope coroutineScope,
      CoroutineContext mainCoroutineContext, IxdaVel ixdaVel) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePelneTroViewModel(store, pelneTroRepository, coroutineScope, mainCoroutineContext, ixdaVel));
  }
}
