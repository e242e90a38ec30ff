/*
 * Hands two dependencies to ServiceModule and returns the TextDrawerPresenter it builds, passing
 * nothing else and keeping no state.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import app.state2.MainState;
import textinput.TextDrawerPresenter;

public final class ProfileServiceFactory {
  /**
   * Builds the TextDrawerPresenter from the store and calendar utilities through
   * ServiceModule.provideSecretCodeTimerViewModel.
   */
  public static TextDrawerPresenter create(Store<MainState> store,
      CalendarUtils calendarUtils) {
    // The store goes first and the calendar utilities second; a null presenter from the module
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSecretCodeTimerViewModel(store, calendarUtils));
  }
}
