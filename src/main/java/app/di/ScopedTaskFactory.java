package app.di;

import ads.analytics.AdEventAnalyticsApi;
import app.bundle.BundleInfo;
import app.events.AdEventDispatcher;
import app.ranges.RangeUtils;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class ScopedTaskFactory {
    public static AdEventDispatcher provide(CoroutineScope scope, CoroutineContext context, AdEventAnalyticsApi adEventApi, BundleInfo bundleInfo, RangeUtils rangeUtils) {
        // Nothing is cached here; each call asks AnalyticsModule.INSTANCE again for the batch
        // event sender and passes it through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideBatchEventSender(scope, context, adEventApi, bundleInfo, rangeUtils));
    }
}
