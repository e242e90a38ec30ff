package app.di;

import app.alerts.query.FeedSelectors;
import app.startup.AppConfigUseCase;
import app.startup.CommonAppController;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreMiddlewareChainFactory {
    public static CommonAppController provide(Store<MainState> store, CalendarUtils calendarUtils, CoroutineScope scope, CoroutineContext context, FeedSelectors feedSelectors, AppConfigUseCase appConfigUseCase) {
        // Takes an AppConfigUseCase, the type SessionEffectFactory returns, and passes it to
        // provideAppConfigLoader alongside the store, calendar, scope, context and selectors.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAppConfigLoader(store, calendarUtils, scope, context, feedSelectors, appConfigUseCase));
    }
}
