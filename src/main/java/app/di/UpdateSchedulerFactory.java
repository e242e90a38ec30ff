/*
 * Builds a FeedEventTracker via AnalyticsModule.INSTANCE.provideFunnelEventSender from the
 * IdStore, the ad analytics API, a scope and two coroutine contexts.
 */
package app.di;

import ads.analytics.AdAnalyticsApi;
import app.events.FeedEventTracker;
import kotlin.coroutines.CoroutineContext;
import identity.IdStore;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class UpdateSchedulerFactory {
    /**
     * ioDispatcher and apiContext share the CoroutineContext type, so swapping them compiles but
     * hands each to the other's slot.
     */
    public static FeedEventTracker provide(IdStore identity, AdAnalyticsApi adEventApi, CoroutineScope scope, CoroutineContext ioDispatcher, CoroutineContext apiContext) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFunnelEventSender(identity, adEventApi, scope, ioDispatcher, apiContext));
    }
}
