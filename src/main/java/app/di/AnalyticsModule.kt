/*
 * Builds the ad and feed analytics dispatchers, trackers and session metadata, with each provider
 * marked @Singleton. The click dispatcher, the feed view tracker and the throttling user
 * dispatcher share the one eventLogger held by this object, and the batch dispatcher is built
 * without it. Each of the two ad dispatchers gets a new SdkVersion() per provider call. The
 * session metadata reads the user id through LoggedUserIdProvider on each use and takes its extra
 * parameters from EmptyParamsProvider.
 */
package app.di

import ads.analytics.AdAnalyticsApi
import ads.analytics.AdClickAnalyticsApi
import ads.analytics.AdEventAnalyticsApi
import ads.analytics.UserAnalyticsApi
import ads2.SdkVersion
import app.alerts.query.FeedSelectors
import app.bundle.BundleInfo
import app.events.AdClickEventDispatcher
import app.events.AdEventDispatcher
import app.events.DefaultEventMetadata
import app.events.EventLogger
import app.events.FeedViewTracker
import app.events.FeedEventTracker
import app.events.ThrottlingUserEventDispatcher
import app.model.LabelSource
import connectivity.ConnectivityUtils
import app.ranges.RangeUtils
import calendar.CalendarUtils
import kotlin.coroutines.CoroutineContext
import identity.IdStore
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import logging.DelegatingLogger

object AnalyticsModule {

    /**
     * Reads loggedUserId() on every call, not once at construction, so the value can change with
     * the current session. It is empty when the selector gives null.
     */
    private class LoggedUserIdProvider(private val query: FeedSelectors) : () -> String {
        override fun invoke(): String = query.loggedUserId() ?: ""
    }

    /**
     * Supplies the extra parameters for DefaultEventMetadata; emptyMap() returns a read-only map,
     * so no receiver can add entries to it.
     */
    private object EmptyParamsProvider : () -> Map<String, Any> {
        override fun invoke(): Map<String, Any> = emptyMap()
    }

    /**
     * Ignores isFallback; only the name, the data map and the presence of a throwable reach the
     * log line.
     */
    private val eventLogger: EventLogger = object : EventLogger {
        override fun log(
            name: String,
            data: Map<String, Any?>,
            isFallback: Boolean,
            throwable: Throwable?
        ) {
            // Example: name "tap", data {id=1} and no throwable give "Event-Logger [OK]: tap =>
            // {id=1}"; with a throwable, its toString() replaces OK.
            DelegatingLogger.log("Event-Logger [${throwable?.toString() ?: "OK"}]: $name => $data")
        }
    }

    @Singleton
    fun provideEventSender(
        scope: CoroutineScope,
        context: CoroutineContext,
        api: AdClickAnalyticsApi,
        buildUtils: BundleInfo,
        numberUtils: RangeUtils
    ) = AdClickEventDispatcher(scope, context, api, buildUtils, numberUtils, SdkVersion(), eventLogger)

    @Singleton
    fun provideBatchEventSender(
        scope: CoroutineScope,
        context: CoroutineContext,
        api: AdEventAnalyticsApi,
        buildUtils: BundleInfo,
        numberUtils: RangeUtils
    ) = AdEventDispatcher(scope, context, api, buildUtils, numberUtils, SdkVersion())

    @Singleton
    fun provideSessionTracker(
        api: AdAnalyticsApi,
        scope: CoroutineScope,
        context: CoroutineContext
    ) = FeedViewTracker(api, scope, context, eventLogger)

    @Singleton
    fun provideEventRecorder(
        query: FeedSelectors,
        sessionIdentifier: IdStore,
        calendarUtils: CalendarUtils,
        buildUtils: BundleInfo,
        deviceUtils: LabelSource,
        connectivityUtils: ConnectivityUtils
    ): UserAnalyticsApi.Session = DefaultEventMetadata(
        LoggedUserIdProvider(query),
        sessionIdentifier,
        calendarUtils,
        buildUtils,
        deviceUtils,
        connectivityUtils,
        EmptyParamsProvider
    )

    /**
     * uiContext and ioContext have the same type, CoroutineContext, so swapping them at a call
     * site still compiles; they reach ThrottlingUserEventDispatcher in this order.
     */
    @Singleton
    fun provideFunnelEventSender(
        funnelIdentifier: IdStore,
        analyticsApi: AdAnalyticsApi,
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        ioContext: CoroutineContext
    ): FeedEventTracker = ThrottlingUserEventDispatcher(funnelIdentifier, analyticsApi, scope, uiContext, ioContext, eventLogger)
}
