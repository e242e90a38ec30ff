package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.daldelio.AreaReporter;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.state2.MainState;

public final class AreaReporterProvider {
  /**
   * Needs only the main store; ServiceModule.provideGameIdSelector builds the AreaReporter from it.
   */
  public static AreaReporter provide(Store<MainState> store) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGameIdSelector(store));
  }
}
