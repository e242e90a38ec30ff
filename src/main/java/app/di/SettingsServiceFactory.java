package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import app.redux.actions.CreateDrawerViewModel;
import dagger.internal.Preconditions;
import app.state2.MainState;

public final class SettingsServiceFactory {
  /**
   * The create drawer's view model depends only on the main store, through
   * ServiceModule.provideCreateDrawerViewModel.
   */
  public static CreateDrawerViewModel create(Store<MainState> mainStateStore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCreateDrawerViewModel(mainStateStore));
  }
}
