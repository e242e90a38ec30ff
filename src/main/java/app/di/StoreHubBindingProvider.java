package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import calendar.CalendarUtils;
import coroutines.ExecutionContext;
import dagger.internal.Preconditions;
import keyvaluestore.KeyValueStoreRepository;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.validation.ValidationRepository;

public final class StoreHubBindingProvider implements Provider {

    /**
     * Builds a UsernameViewModel from provideMinecraftIdFeature. StoreSyncBindingProvider also
     * returns a UsernameViewModel, built by a different feature, so the type alone does not say
     * which one is meant.
     */
    public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, UserPermissionsRepository userPermissionsRepository, ValidationRepository validationRepository, KeyValueStoreRepository keyValueStoreRepository, CalendarUtils time, CoroutineScope scope, ExecutionContext context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMinecraftIdFeature(store, feedSelectors, userPermissionsRepository, validationRepository, keyValueStoreRepository, time, scope, context));
    }
}
