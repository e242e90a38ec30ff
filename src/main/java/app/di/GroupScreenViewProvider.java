package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import coroutines.CoroutineDispatchers;
import groups.GroupScreenView;
import app.group.repository.GroupsRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * GroupScreenView comes from provideGroupSettingsFeature. Its inputs match
 * GroupRefreshViewProvider's, but it uses a different factory.
 */
public final class GroupScreenViewProvider implements Provider {
    public static GroupScreenView provide(Store<MainState> store, CoroutineScope scope, CoroutineDispatchers dispatchers, GroupsRepository groupsRepository, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupSettingsFeature(store, scope, dispatchers, groupsRepository, feedSelectors));
    }
}
