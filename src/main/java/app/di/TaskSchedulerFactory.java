package app.di;

import app.alerts.query.FeedSelectors;
import app.alerts2.AlertsRepository;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.AlertBadgeControls;

public final class TaskSchedulerFactory {
    public static AlertBadgeControls provide(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope scope, CoroutineContext firstContext, CoroutineContext secondContext, AlertsRepository alertsRepository) {
        // firstContext and secondContext share a type, so swapping them still compiles.
        // provideAlertsViewModel receives them in exactly this order.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertsViewModel(store, feedSelectors, scope, firstContext, secondContext, alertsRepository));
    }
}
