/*
 * Supplies GroupRefreshView from the MainState store, a coroutine scope and context, the groups
 * repository and the feed selectors, and passes them on unchanged.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import groups.GroupRefreshView;
import app.group.repository.GroupsRepository;

import javax.inject.Provider;

/**
 * GroupRefreshView comes from provideGroupRefreshViewModel. GroupScreenViewProvider takes the same
 * inputs but calls provideGroupSettingsViewModel.
 */
public final class GroupRefreshViewProvider {
    public static GroupRefreshView provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, GroupsRepository groupsRepository, FeedSelectors feedSelectors) {
        // Arguments go on positionally in the declared order; the result is null-checked, so a
        // factory that returns null makes injection fail with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupRefreshViewModel(store, scope, dispatchers, groupsRepository, feedSelectors));
    }
}
