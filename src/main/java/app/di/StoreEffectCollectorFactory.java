package app.di;

import app.alerts.query.FeedSelectors;
import app.group.repository.GroupsRepository;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import groups.GroupActions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreEffectCollectorFactory {
    public static GroupActions provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, FeedSelectors feedSelectors, GroupsRepository groupsRepository) {
        // Unlike StoreSelectorFactory, which passes a GroupMembersSource, provideGroupsViewModel
        // here takes FeedSelectors and a GroupsRepository after the scope and context.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupsViewModel(store, scope, context, feedSelectors, groupsRepository));
    }
}
