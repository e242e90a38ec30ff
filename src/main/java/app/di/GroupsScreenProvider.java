/*
 * Supplies the GroupsScreen binding; unlike the two group view providers, it takes a
 * GroupsDataSource rather than a GroupsRepository and adds a ValidationRepository, for six inputs
 * in all.
 */
package app.di;

import app.state2.MainState;
import app.alerts.query.FeedSelectors;
import app.group.repository.GroupsDataSource;
import app.validation.ValidationRepository;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import groups.GroupsScreen;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsScreenProvider {
    /**
     * Inputs are forwarded unchanged and in this order to provideCreateGroupViewModel. Its result is
     * what GroupsScreen injection receives.
     */
    public static GroupsScreen provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, GroupsDataSource groupsDataSource, ValidationRepository validationRepository, FeedSelectors feedSelectors) {
        // Each call builds through the factory again and null-checks the result, so a null makes
        // injection fail with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCreateGroupViewModel(store, scope, dispatchers, groupsDataSource, validationRepository, feedSelectors));
    }
}
