/*
 * Passes two dependencies to ServiceModule and returns its ResettableSubscriber, adding no logic
 * of its own.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import app.splash.ResettableSubscriber;
import app.state2.MainState;

public final class ShareServiceFactory {
  /**
   * Builds the ResettableSubscriber from the main store and calendar utilities through
   * provideLaunchTimeViewModel.
   */
  public static ResettableSubscriber create(
      Store<MainState> mainStateStore,
      CalendarUtils calendarUtils
      ) {
    // The store goes first and the calendar utilities second, as the module declares them; a null
    // result throws NullPointerException instead of reaching injection.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLaunchTimeViewModel(mainStateStore, calendarUtils));
  }
}
