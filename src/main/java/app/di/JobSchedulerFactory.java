/*
 * Builds a FeedViewTracker via AnalyticsModule.INSTANCE.provideSessionTracker from the ad
 * analytics API, a coroutine scope and the IO dispatcher context.
 */
package app.di;

import ads.analytics.AdAnalyticsApi;
import app.events.FeedViewTracker;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class JobSchedulerFactory {
    /**
     * UpdateSchedulerFactory passes the same AdAnalyticsApi type to a different sender.
     */
    public static FeedViewTracker provide(AdAnalyticsApi adEventApi, CoroutineScope scope, CoroutineContext ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideSessionTracker(adEventApi, scope, ioDispatcher));
    }
}
