package app.di;

import app.alerts.AlertBadgeSource;
import app.alerts.query.FeedSelectors;
import app.alerts2.AlertCountRepository;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class NotificationFactory {
    public static AlertBadgeSource provide(CoroutineScope scope, CoroutineContext firstContext, CoroutineContext secondContext, FeedSelectors feedSelectors, AlertCountRepository alertCountRepository) {
        // firstContext and secondContext share a type. Swapping them still compiles, but
        // provideAlertBadgeViewModel would get each in the other's place.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertBadgeViewModel(scope, firstContext, secondContext, feedSelectors, alertCountRepository));
    }
}
