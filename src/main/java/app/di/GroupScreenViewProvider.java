/*
 * Supplies GroupScreenView by passing the MainState store, coroutine scope and context, groups
 * repository and feed selectors straight through to ServiceModule.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import groups.GroupScreenView;
import app.group.repository.GroupsRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * GroupScreenView comes from provideGroupSettingsViewModel. Its inputs match
 * GroupRefreshViewProvider's, but it uses a different factory.
 */
public final class GroupScreenViewProvider {
    public static GroupScreenView provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, GroupsRepository groupsRepository, FeedSelectors feedSelectors) {
        // Nothing is kept between calls: each call to provide runs the factory again and
        // null-checks what it returns, and throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupSettingsViewModel(store, scope, dispatchers, groupsRepository, feedSelectors));
    }
}
