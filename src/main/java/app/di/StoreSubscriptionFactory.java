/*
 * Builds GroupSettings via ServiceModule.INSTANCE.provideGroupSearchViewModel from the MainState
 * store, a coroutine scope and context, the GroupsRepository, CalendarUtils, FeedSelectors and an
 * InputValidator.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.group.repository.GroupsRepository;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import groups.GroupSettings;
import javax.inject.Provider;
import validation.InputValidator;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreSubscriptionFactory {
    /**
     * All seven parameter types differ, so a misplaced argument fails to compile;
     * StoreEffectCollectorFactory passes the same repository and selectors to
     * provideGroupsViewModel instead.
     */
    public static GroupSettings provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, GroupsRepository groupsRepository, CalendarUtils calendarUtils, FeedSelectors feedSelectors, InputValidator inputValidator) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupSearchViewModel(store, scope, context, groupsRepository, calendarUtils, feedSelectors, inputValidator));
    }
}
