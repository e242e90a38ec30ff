package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.daldelio.AreaReporter;
import javax.inject.Provider;
import nq.b_2;
import app.state2.MainState;

public final class AreaReporterProvider implements Provider {
  /**
   * Needs only the main store; ServiceModule.provideSessionStore builds the AreaReporter from it.
   */
  public static AreaReporter provide(Store<MainState> store) {
    return b_2.c(ServiceModule.INSTANCE.provideSessionStore(store));
  }
}
