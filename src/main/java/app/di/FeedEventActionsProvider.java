/*
 * Supplies FeedEventActions from just the MainState store and its feed selectors, the pair that
 * StoreProvider and StoreQueryProvider produce.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.evdazo.FeedEventActions;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedEventActionsProvider {
    /**
     * FeedEventActions are built from the store and selectors via providePermissionStatusViewModel.
     */
    public static FeedEventActions provide(Store<MainState> store, FeedSelectors feedSelectors) {
        // A null from the factory throws here rather than reaching the consumer.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePermissionStatusViewModel(store, feedSelectors));
    }
}
