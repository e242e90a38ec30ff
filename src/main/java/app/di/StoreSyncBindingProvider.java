package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import calendar.CalendarUtils;
import coroutines.ExecutionContext;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.usernames.UsernameSource;
import app.user2.UserRepository;
import app.validation.ValidationRepository;

public final class StoreSyncBindingProvider implements Provider {

    /**
     * Builds a UsernameViewModel from provideUpdateUsernameFeature. Unlike
     * StoreHubBindingProvider, it takes a UserRepository and a UsernameSource, and the username
     * source comes last.
     */
    public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, UserRepository userRepository, ValidationRepository validationRepository, CalendarUtils time, CoroutineScope scope, ExecutionContext context, UsernameSource usernameSource) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUpdateUsernameFeature(store, feedSelectors, userRepository, validationRepository, time, scope, context, usernameSource));
    }
}
