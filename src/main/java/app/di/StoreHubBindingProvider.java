package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;
import keyvaluestore.KeyValueStoreRepository;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.username2.UsernameViewModel;
import app.validation.ValidationRepository;

public final class StoreHubBindingProvider {

    /**
     * Builds a UsernameViewModel from provideMinecraftIdViewModel. StoreSyncBindingProvider also
     * returns a UsernameViewModel, built by a different feature, so the type alone does not say
     * which one is meant.
     */
    public static UsernameViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, KeyValueStoreRepository keyValueStoreRepository, ValidationRepository validationRepository, UserPermissionsRepository userPermissionsRepository, CalendarUtils time, CoroutineScope scope, CoroutineContext context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMinecraftIdViewModel(store, feedSelectors, keyValueStoreRepository, validationRepository, userPermissionsRepository, time, scope, context));
    }
}
