package app.di;

import kotlin.coroutines.CoroutineContext;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import keyvaluestore.KeyValueStoreRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.validation.ValidationRepository;
import app.user2.UserRepository;
import app.usernames.UsernameSource;

public final class UsernameViewModelProvider {
  /**
   * Needs the store, selectors, key-value store, validation and permissions repositories,
   * CalendarUtils, a scope and a CoroutineContext value.
   */
  public static UsernameViewModel provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      KeyValueStoreRepository keyValueStore,
      ValidationRepository validationRepository,
      UserPermissionsRepository userPermissionsRepository,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    // Eight arguments of distinct types are forwarded in declared order to provideRobloxIdViewModel.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideRobloxIdViewModel(
            store,
            feedSelectors,
            keyValueStore,
            validationRepository,
            userPermissionsRepository,
            calendarUtils,
            coroutineScope,
            coroutineContext));
  }

  /**
   * Eight inputs go unchanged to provideCreateUsernameViewModel in this order. This differs from the
   * other view model providers: selectors and repositories come before scope and dispatchers.
   */
  public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, UserRepository userRepository, ValidationRepository validationRepository, CalendarUtils calendarUtils, CoroutineScope scope, CoroutineContext dispatchers, UsernameSource usernameSource) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCreateUsernameViewModel(store, feedSelectors, userRepository, validationRepository, calendarUtils, scope, dispatchers, usernameSource));
  }
}
