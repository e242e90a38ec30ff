package app.di;

import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import shake.ShakeController;
import app.shaking.ShakingUserService;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreActionFactory {
    public static ShakeController provide(Store<MainState> store, ShakingUserService shakingUserService, CoroutineScope scope, CoroutineContext context, FeedSelectors feedSelectors, CalendarUtils calendarUtils) {
        // provideShakeViewModel combines the shake service with the store, scope, context,
        // selectors and calendar. All the types differ, so a misplaced argument fails to compile.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideShakeViewModel(store, shakingUserService, scope, context, feedSelectors, calendarUtils));
    }
}
