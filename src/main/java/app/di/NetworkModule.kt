/*
 * Builds the app's HTTP Connection clients by passing a named Connection.Environment and a named
 * interceptor list through one shared HttpClientFactory. Environments, interceptors and
 * interceptor lists each share a type, so the @Named strings are the only thing that pairs each
 * client with its endpoint and request handling. The publisher and ads event clients get no
 * interceptors, and the user events client gets a key-based auth interceptor. The achievements and
 * API clients share the default-headers, bearer-auth and logging interceptors, and the gif client
 * gets an API-key interceptor. Interceptors are singletons, while lists, environments and clients
 * are built anew on each call.
 */
package app.di

import app.alerts.query.FeedSelectors
import app.bundle.BundleInfo
import app.http.interceptors.ApiKeyInterceptor
import app.http.interceptors.AuthKeyInterceptor
import app.http.interceptors.BearerAuthInterceptor
import app.http.interceptors.DefaultHeadersInterceptor
import app.http.interceptors.LoggingInterceptor
import app.locale.LocaleProvider
import app.logging.ApiErrorReporter
import app.network2.Connection
import app.platform2.PlatformProvider
import app.useragent.UserAgentUtils
import app.appinfo.AppInfo
import kotlin.coroutines.CoroutineContext
import dagger.Module
import keyvalue.KeyValueFile
import logging.LogcatLogger
import lookup.Resolver
import javax.inject.Named
import javax.inject.Singleton

@Module
object NetworkModule {

    /**
     * This is a property of the object, so it is created once on the object's first use and every
     * client below shares these settings. readTimeout works out to 20000 and keepAlive to 300000,
     * in the same unit as connectionTimeout's 500; the last argument is passed by position.
     */
    private val clientFactory = HttpClientFactory(
        connectionTimeout = 500,
        readTimeout = 1000 * 20,
        keepAlive = 1000 * 60 * 5,
        0
    )

    @Named("PublisherEventsEnvironment")
    fun providePublisherEventsEnvironment(): Connection.Environment {
        return ServiceEndpoint.V2Endpoint.Publisher()
    }

    /**
     * Passes emptyList(), so this client's requests get none of the default headers, bearer token
     * or logging that the API clients receive.
     */
    fun providePublisherEventsClient(
        context: CoroutineContext,
        @Named("PublisherEventsEnvironment") environment: Connection.Environment,
        errorLogger: ApiErrorReporter,
        userAgentUtils: UserAgentUtils
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = emptyList(),
            apiErrorLogger = errorLogger,
            userAgentUtils = userAgentUtils
        )
    }

    @Named("UserEventsEnvironment")
    fun provideUserEventsEnvironment(): Connection.Environment {
        return ServiceEndpoint.V2Endpoint.User()
    }

    /**
     * Takes the EventConnectionInterceptors list, whose only entry is the AuthKeyInterceptor from
     * provideEventsHeaderInterceptor; no default headers or logging interceptor are included.
     */
    fun provideUserEventsClient(
        context: CoroutineContext,
        @Named("UserEventsEnvironment") environment: Connection.Environment,
        @Named("EventConnectionInterceptors") interceptors: @JvmSuppressWildcards List<Connection.RequestInterceptor>,
        errorLogger: ApiErrorReporter,
        userAgentUtils: UserAgentUtils
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = interceptors,
            apiErrorLogger = errorLogger,
            userAgentUtils = userAgentUtils
        )
    }

    /**
     * The interceptor receives the KeyValueFile object itself rather than a key read from it, so
     * AuthKeyInterceptor decides when the key is read. By contrast, provideGiphyInterceptor reads
     * .key before it builds its interceptor.
     */
    @Singleton
    @Named("EventsHeaderInterceptor")
    fun provideEventsHeaderInterceptor(
        parser: KeyValueFile.Parser,
        reader: Resolver
    ): Connection.RequestInterceptor =
        AuthKeyInterceptor(KeyValueFile(reader, parser, "production.events.key.json"))

    @Named("EventConnectionInterceptors")
    fun provideEventConnectionInterceptors(
        @Named("EventsHeaderInterceptor") eventsHeaderInterceptor: Connection.RequestInterceptor
    ): List<Connection.RequestInterceptor> {
        return listOf(eventsHeaderInterceptor)
    }

    @Named("AdsEventsEnvironment")
    fun provideAdsEventsEnvironment(): Connection.Environment {
        return ServiceEndpoint.V2Endpoint.Ads()
    }

    /**
     * Set up like the publisher client: with an empty interceptor list, no headers or auth are
     * added.
     */
    fun provideAdsEventsClient(
        context: CoroutineContext,
        @Named("AdsEventsEnvironment") environment: Connection.Environment,
        errorLogger: ApiErrorReporter,
        userAgentUtils: UserAgentUtils,
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = emptyList(),
            apiErrorLogger = errorLogger,
            userAgentUtils = userAgentUtils
        )
    }

    @Named("AchievementsEnvironment")
    fun provideAchievementsEnvironment(): Connection.Environment {
        return ServiceEndpoint.Achievements()
    }

    /**
     * Uses the same ApiConnectionInterceptors qualifier as provideApiClient, so both clients share
     * one set of header, auth and logging interceptors; only the environment differs.
     */
    fun provideAchievementsClient(
        context: CoroutineContext,
        @Named("AchievementsEnvironment") environment: Connection.Environment,
        @Named("ApiConnectionInterceptors") interceptors: @JvmSuppressWildcards List<Connection.RequestInterceptor>,
        errorLogger: ApiErrorReporter,
        userAgentUtils: UserAgentUtils,
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = interceptors,
            apiErrorLogger = errorLogger,
            userAgentUtils = userAgentUtils
        )
    }

    @Named("ApiEnvironment")
    fun provideApiEnvironment(): Connection.Environment {
        return ServiceEndpoint.Api()
    }

    fun provideApiClient(
        context: CoroutineContext,
        @Named("ApiEnvironment") environment: Connection.Environment,
        @Named("ApiConnectionInterceptors") interceptors: @JvmSuppressWildcards List<Connection.RequestInterceptor>,
        errorLogger: ApiErrorReporter,
        userAgentUtils: UserAgentUtils,
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = interceptors,
            apiErrorLogger = errorLogger,
            userAgentUtils = userAgentUtils,
        )
    }

    /**
     * The list holds headers, then auth, then logging. The three singletons behind it are shared
     * by the achievements and API clients, while the list object itself is new on each call.
     */
    @Named("ApiConnectionInterceptors")
    fun provideApiConnectionInterceptors(
        @Named("HeaderInterceptor") headersInterceptor: Connection.RequestInterceptor,
        @Named("AuthInterceptor") authInterceptor: Connection.RequestInterceptor,
        @Named("LogsInterceptor") logsInterceptor: Connection.RequestInterceptor
    ): List<Connection.RequestInterceptor> {
        return listOf(
                headersInterceptor,
                authInterceptor,
                logsInterceptor
        )
    }

    @Singleton
    @Named("HeaderInterceptor")
    fun provideHeaderInterceptor(
        buildUtils: BundleInfo,
        platformUtils: PlatformProvider,
        languageUtils: LocaleProvider,
        appUtils: AppInfo
    ): Connection.RequestInterceptor {
        return DefaultHeadersInterceptor(buildUtils, platformUtils, languageUtils, appUtils)
    }

    @Singleton
    @Named("AuthInterceptor")
    fun provideAuthInterceptor(
        query: FeedSelectors
    ): Connection.RequestInterceptor {
        // Passes a bound reference, not a token value, so getCurrentUserToken
        // is called each time the interceptor invokes it. The singleton still follows the logged user after creation.
        return BearerAuthInterceptor(query::getCurrentUserToken)
    }

    /**
     * The LogcatLogger is built inside this provider, so it lives with the singleton interceptor
     * and is not shared through injection.
     */
    @Singleton
    @Named("LogsInterceptor")
    fun provideLogsInterceptor(
        buildUtils: BundleInfo
    ): Connection.RequestInterceptor {
        return LoggingInterceptor(buildUtils = buildUtils, logger = LogcatLogger())
    }

    @Singleton
    @Named("GiphyInterceptor")
    fun provideGiphyInterceptor(
        parser: KeyValueFile.Parser,
        reader: Resolver
    ): Connection.RequestInterceptor {
        // The key is read from "gifs.key.json" here, once, while the singleton is built. The
        // interceptor keeps that value and the file is not read again through this provider.
        val secretKeyUtil = KeyValueFile(reader, parser, "gifs.key.json")
        return ApiKeyInterceptor(secretKeyUtil.key)
    }

    @Named("GiphyConnectionInterceptors")
    fun provideGiphyConnectionInterceptors(
        @Named("GiphyInterceptor") giphyHeaderInterceptor: Connection.RequestInterceptor
    ): List<Connection.RequestInterceptor> {
        return listOf(giphyHeaderInterceptor)
    }

    /**
     * This is the only client built with userAgentUtils = null and without a UserAgentUtils
     * parameter. Its interceptors come from GiphyConnectionInterceptors, whose only entry is the
     * ApiKeyInterceptor.
     */
    fun provideGiphyClient(
        context: CoroutineContext,
        @Named("GiphyEnvironment") environment: Connection.Environment,
        @Named("GiphyConnectionInterceptors") interceptors: @JvmSuppressWildcards List<Connection.RequestInterceptor>,
        errorLogger: ApiErrorReporter
    ): Connection {
        return clientFactory.createClient(
            context = context,
            environment = environment,
            interceptors = interceptors,
            apiErrorLogger = errorLogger,
            userAgentUtils = null
        )
    }

    @Named("GiphyEnvironment")
    fun provideGiphyEnvironment(): Connection.Environment {
        return ServiceEndpoint.Gifs()
    }
}
