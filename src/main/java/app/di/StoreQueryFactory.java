/*
 * Builds a GroupSearchView2 through provideGroupNavigationViewModel from the MainState store,
 * CalendarUtils and a CoroutineScope.
 */
package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import groups.GroupSearchView2;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreQueryFactory {
    /**
     * Only a scope is passed here, with no CoroutineContext, unlike StoreSubscriptionFactory.
     */
    public static GroupSearchView2 provide(Store<MainState> store, CalendarUtils calendarUtils, CoroutineScope scope) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupNavigationViewModel(store, calendarUtils, scope));
    }
}
