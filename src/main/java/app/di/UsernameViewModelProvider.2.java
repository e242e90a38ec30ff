package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.user2.UserRepository;
import app.username2.UsernameViewModel;
import app.usernames.UsernameSource;
import app.validation.ValidationRepository;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import coroutines.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;
import nq.b_2;

import javax.inject.Provider;

/**
 * Eight inputs go unchanged to provideCreateUsernameFeature in this order. This differs from the
 * other view model providers: selectors and repositories come before scope and dispatchers.
 */
public final class UsernameViewModelProvider implements Provider {
    public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, UserRepository userRepository, ValidationRepository validationRepository, CalendarUtils calendarUtils, CoroutineScope scope, CoroutineDispatchers dispatchers, UsernameSource usernameSource) {
        return b_2.c(ServiceModule.INSTANCE.provideCreateUsernameFeature(store, feedSelectors, userRepository, validationRepository, calendarUtils, scope, dispatchers, usernameSource));
    }
}
