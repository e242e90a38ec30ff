package app.di;

import app.group.repository.GroupMembersSource;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import groups.GroupViewModelFactory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreSelectorFactory {
    public static GroupViewModelFactory provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, GroupMembersSource groupMembersSource) {
        // provideGroupMembersViewModel takes the scope before the context. The types differ, so swapping
        // them fails to compile rather than wiring the wrong value.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupMembersViewModel(store, scope, context, groupMembersSource));
    }
}
