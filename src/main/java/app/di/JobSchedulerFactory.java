package app.di;

import ads.analytics.AdAnalyticsApi;
import app.events.FeedViewTracker;
import coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import providers.DaggerProviders;

public final class JobSchedulerFactory implements Provider {
    public static FeedViewTracker provide(AdAnalyticsApi adEventApi, CoroutineScope scope, CoroutineContext ioDispatcher) {
        // The tracker is built from the ad analytics API, a scope and the ioDispatcher context.
        return DaggerProviders.checkNotNull(AnalyticsModule.instance.provideSessionTracker(adEventApi, scope, ioDispatcher));
    }
}
