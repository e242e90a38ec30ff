/*
 * Builds a UsernameViewModel through ServiceModule.provideUpdateUsernameViewModel from the
 * MainState store, feed selectors, user and validation repositories, CalendarUtils, coroutine
 * scope and context, and a UsernameSource.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.usernames.UsernameSource;
import app.user2.UserRepository;
import app.validation.ValidationRepository;

public final class StoreSyncBindingProvider {

    /**
     * Builds a UsernameViewModel from provideUpdateUsernameViewModel. Unlike
     * StoreHubBindingProvider, it takes a UserRepository and a UsernameSource, and the username
     * source comes last.
     */
    public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, UserRepository userRepository, ValidationRepository validationRepository, CalendarUtils time, CoroutineScope scope, CoroutineContext context, UsernameSource usernameSource) {
        // All eight arguments pass in declared order, with time between the validation repository
        // and the scope, so any reordering in the factory must be mirrored here.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUpdateUsernameViewModel(store, feedSelectors, userRepository, validationRepository, time, scope, context, usernameSource));
    }
}
