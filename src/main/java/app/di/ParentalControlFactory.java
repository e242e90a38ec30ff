package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import groups.OnboardingViewModel;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.session.SessionRepository;
import app.state2.MainState;

public final class ParentalControlFactory {
  /**
   * Builds the OnboardingViewModel through ServiceModule.provideGroupOnboardingViewModel from the store,
   * selectors, session repository and calendar utilities, in that order.
   */
  public static OnboardingViewModel create(
      Store<MainState>  store,
      FeedSelectors selectors,
      SessionRepository sessionRepository,
      CalendarUtils calendarUtils
  ) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupOnboardingViewModel(store, selectors, sessionRepository, calendarUtils));
  }
}
