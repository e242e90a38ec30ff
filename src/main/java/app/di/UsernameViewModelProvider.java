package app.di;

import coroutines.g_2;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import keyvaluestore.KeyValueStoreRepository;
import kotlinx.coroutines.CoroutineScope;
import nq.b_2;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.validation.ValidationRepository;

public final class UsernameViewModelProvider implements Provider {
  /**
   * Needs the store, selectors, key-value store, validation and permissions repositories,
   * CalendarUtils, a scope and a g_2 value.
   */
  public static UsernameViewModel provide(
      Store<MainState> store,
      FeedSelectors userMap,
      KeyValueStoreRepository keyValueStore,
      ValidationRepository validationRepository,
      UserPermissionsRepository userPermissionsRepository,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      g_2 coroutineContext) {
    // Eight arguments of distinct types are forwarded in declared order to provideRobloxIdFeature.
    return b_2.c(
        ServiceModule.INSTANCE.provideRobloxIdFeature(
            store,
            userMap,
            keyValueStore,
            validationRepository,
            userPermissionsRepository,
            calendarUtils,
            coroutineScope,
            coroutineContext));
  }
}
