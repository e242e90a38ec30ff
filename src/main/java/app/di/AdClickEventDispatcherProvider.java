package app.di;

import ads.analytics.AdClickAnalyticsApi;
import kotlin.coroutines.CoroutineContext;
import app.bundle.BundleInfo;
import app.events.AdClickEventDispatcher;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.ranges.RangeUtils;

public final class AdClickEventDispatcherProvider {
  /**
   * Built by AnalyticsModule.INSTANCE.provideEventSender from the scope, the CoroutineContext value, the
   * analytics API, the bundle info and RangeUtils, in that order.
   */
  public static AdClickEventDispatcher provide(
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      AdClickAnalyticsApi eventSenderApi,
      BundleInfo bundleProvider,
      RangeUtils rangeUtils) {
    return Preconditions.checkNotNullFromProvides(
        AnalyticsModule.INSTANCE.provideEventSender(
            coroutineScope, coroutineContext, eventSenderApi, bundleProvider, rangeUtils));
  }
}
