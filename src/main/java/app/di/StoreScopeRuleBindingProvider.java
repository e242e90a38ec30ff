package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import app.group.repository.GroupsDataSource;
import groups.GroupsScreen;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.validation.ValidationRepository;

public final class StoreScopeRuleBindingProvider {

    /**
     * Builds the GroupsScreen through provideUpdateGroupViewModel. The store, scope and context come
     * first, then the groups source, validation repository and feed selectors in declared order.
     */
    public static GroupsScreen provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, GroupsDataSource groupsDataSource, ValidationRepository validationRepository, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUpdateGroupViewModel(store, scope, context, groupsDataSource, validationRepository, feedSelectors));
    }
}
