/*
 * Derives FeedSelectors from the MainState store through ReduxModule; several view providers here
 * take both the store and these selectors.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import com.jalromex.popjam.a_structure.config.ReduxModule;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreQueryProvider {
    public static FeedSelectors provide(Store<MainState> store) {
        return Preconditions.checkNotNullFromProvides(ReduxModule.INSTANCE.provideStoreQuery(store));
    }
}
