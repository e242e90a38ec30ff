/*
 * Produces the EvdaZoApi binding from six injected inputs; Store<MainState>, FeedSelectors and
 * KeyValueStoreRepository are the types that StoreProvider, StoreQueryProvider and
 * ThreeInputDataProvider in this package produce.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.permissions.UserPermissionsRepository;
import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.evdazo.EvdaZoApi;
import keyvaluestore.KeyValueStoreRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * EvdaZoApi is what providePermissionPromptViewModel returns. Store, selectors, key-value store,
 * permissions, scope and dispatchers pass through in this order.
 */
public final class EvdaZoApiProvider {
    public static EvdaZoApi provide(Store<MainState> store, FeedSelectors feedSelectors, KeyValueStoreRepository keyValueStoreRepository, UserPermissionsRepository userPermissionsRepository, CoroutineScope scope, CoroutineContext dispatchers) {
        // No input is checked here, only the returned value; a null from the factory throws
        // NullPointerException before anything receives it.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePermissionPromptViewModel(store, feedSelectors, keyValueStoreRepository, userPermissionsRepository, scope, dispatchers));
    }
}
