/*
 * Builds a GroupEditor via ServiceModule.INSTANCE.provideGroupSelectionViewModel from only the
 * MainState store and FeedSelectors; it passes no scope, context or calendar.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import groups.GroupEditor;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StoreMiddlewareFactory {
    public static GroupEditor provide(Store<MainState> store, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupSelectionViewModel(store, feedSelectors));
    }
}
