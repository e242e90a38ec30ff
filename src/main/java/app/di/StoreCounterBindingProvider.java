/*
 * Builds the UserActions for the MainState store by forwarding six dependencies to
 * ServiceModule.provideUserActionsViewModel, with checkNotNullFromProvides rejecting a null
 * result.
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
import app.user.UserActions;
import app.user2.UserRelationApi;

public final class StoreCounterBindingProvider {

    /**
     * Builds UserActions from provideUserActionsViewModel. The CalendarUtils arrives last,
     * after the relation repository, matching the factory's argument order.
     */
    public static UserActions provide(Store<MainState> store, FeedSelectors selectors, CoroutineScope scope, CoroutineContext context, UserRelationApi repository, CalendarUtils calendarUtils) {
        // Arguments go through in declared order, so adding a dependency means placing it to match
        // the factory's own parameter list.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserActionsViewModel(store, selectors, scope, context, repository, calendarUtils));
    }
}
