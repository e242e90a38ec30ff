package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import actions.ActionDispatcher;
import dagger.internal.Preconditions;
import app.state2.MainState;

public final class SettingsServiceFactory {
  /**
   * The ActionDispatcher depends only on the main store, through
   * ServiceModule.provideVideoFeature.
   */
  public static ActionDispatcher create(Store<MainState> mainStateStore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideVideoFeature(mainStateStore));
  }
}
