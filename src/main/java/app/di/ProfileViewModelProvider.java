package app.di;

import kotlin.coroutines.CoroutineContext;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import search.SearchRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.profile.ProfileViewModel;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.user2.UserRepository;

public final class ProfileViewModelProvider {
  /**
   * Unlike most view-model providers here, the scope and CoroutineContext value come first and the store third;
   * the module call keeps that order.
   */
  public static ProfileViewModel provide(
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      Store<MainState> store,
      FeedSelectors feedSelectors,
      UserRepository userRepository,
      SearchRepository searchRepository,
      CalendarUtils calendarUtils) {
    // Seven arguments of distinct types go through to provideProfileViewModel unchanged.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideProfileViewModel(
            coroutineScope,
            coroutineContext,
            store,
            feedSelectors,
            userRepository,
            searchRepository,
            calendarUtils));
  }
}
