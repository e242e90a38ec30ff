package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import groups.OnboardingViewModel;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.session.SessionRepository;
import app.state2.MainState;

public final class ParentalControlFactory implements Provider {
  /**
   * Builds the OnboardingViewModel through ServiceModule.provideHomeFeature from the store,
   * selectors, session repository and calendar utilities, in that order.
   */
  public static OnboardingViewModel create(
      Store<MainState>  store,
      FeedSelectors selectors,
      SessionRepository sessionRepository,
      CalendarUtils calendarUtils
  ) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHomeFeature(store, selectors, sessionRepository, calendarUtils));
  }
}
