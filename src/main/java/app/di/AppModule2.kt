/*
 * Supplies the app's Dagger bindings through static provider methods in the companion object.
 * Nearly all of them are @Singleton, so each interface gets one concrete instance per component.
 * Most providers need nothing, or only the injected Context, from which they get system services,
 * resources and asset reading. One chain crosses providers: the Resolver built over asset text
 * reading feeds provideCrashReporter, which pairs it with a parser to read a key file for the
 * crash reporter setup. The orientation listener is the only unscoped binding and is built anew on
 * each injection.
 */
package app.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import app.auth.JwtPayloadReader
import app.auth.TokenPayloadReader
import app.bundle.BundleInfo
import app.bundle.BundleInfoImpl
import app.device.ContextUserAgentProvider
import app.auth.Base64Decoder
import app.errorreport.LoginErrorReporter
import app.errorreport.PlayerErrorReporter
import app.json.JsonMapConverter
import app.json.JsonMapper
import app.locale.EnglishLocale
import app.locale.LocaleProvider
import app.errorreport.ApiErrorReporter as ApiErrorLogger
import app.logging.ApiErrorReporter
import app.logging.ApiErrorReporterImpl
import app.model.LabelSource
import app.password.PasswordGenerator
import app.password.UuidPasswordGenerator
import app.platform.AssetTextReader
import app.platform.ClipboardWriter
import app.platform.ConnectivityStatus
import app.platform.DeviceClock
import app.platform.DeviceProfile
import app.platform.RotationSettings
import app.ranges.RangeUtils
import app.sentry.SentryConfigurer
import app.useragent.UserAgentUtils
import app.usernames.UsernameGenerator
import app.usernames.UsernameSource
import app.util.target.TargetConsumer
import calendar.CalendarUtils
import clipboard.ClipboardWriterApi
import community.CommunityListApi
import community.DefaultCommunityListApi
import connectivity.ConnectivityUtils
import dagger.Module
import dagger.Provides
import errorreporting.Logger
import errorreporting.PlaybackErrorListener
import keyvalue.KeyValueFile
import lookup.Resolver
import lookup.ResolverAdapter
import orientation.DeviceOrientationListener
import rotation.RotationSetting
import text.HashtagExtractor
import text.TagExtractor
import textsource.TextProvider
import timezone.DeviceTimeZoneProvider
import timezone.TimeZoneProvider
import javax.inject.Singleton

/**
 * The module is abstract and keeps its providers in the companion, so Dagger can call them
 * statically without a module instance.
 */
@Module
abstract class AppModule2 {
    @Suppress("TooManyFunctions")
    companion object {
        /**
         * The configurer gets a KeyValueFile for the named key file, resolved through the Resolver
         * from provideFileUtils and decoded by the injected parser. Renaming the file here must
         * match the asset it is loaded from.
         */
        @Provides
        @Singleton
        fun provideCrashReporter(
            fileUtils: Resolver,
            parser: KeyValueFile.Parser,
        ): TargetConsumer<Application> =
            SentryConfigurer(KeyValueFile(fileUtils, parser, "production.sentry.key.json"))

        @Provides
        @Singleton
        fun provideFileUtils(context: Context): Resolver = ResolverAdapter(AssetTextReader(context))

        @Provides
        @Singleton
        fun provideRotationSetting(context: Context): RotationSetting = RotationSettings(context)

        /**
         * Unscoped, so every injection builds a new listener, while all of them share the
         * singleton RotationSetting from provideRotationSetting.
         */
        @Provides
        fun provideOrientationListener(
            context: Context,
            orientationUtils: RotationSetting,
        ): DeviceOrientationListener = DeviceOrientationListener(context, orientationUtils)

        @Provides
        @Singleton
        fun provideUsernameSource(): UsernameSource = UsernameGenerator()

        @Provides
        @Singleton
        fun provideDeviceUtils(context: Context): LabelSource =
            DeviceProfile(context.resources.displayMetrics)

        /**
         * If getSystemService returns null, this non-null cast fails when the singleton is first
         * built, rather than yielding a null monitor.
         */
        @Provides
        @Singleton
        fun provideNetworkMonitor(context: Context): ConnectivityUtils =
            ConnectivityStatus(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        @Provides
        @Singleton
        fun provideClipboard(context: Context): ClipboardWriterApi = ClipboardWriter(
            context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
        )

        /**
         * Two types share the name ApiErrorReporter. The app.logging interface bound here wraps a
         * new instance of the app.errorreport class, imported under the alias ApiErrorLogger.
         */
        @Provides
        @Singleton
        fun provideApiErrorReporter(): ApiErrorReporter = ApiErrorReporterImpl(ApiErrorLogger())

        @Provides
        @Singleton
        fun providePlaybackErrorListener(): PlaybackErrorListener = PlayerErrorReporter()

        @Provides
        @Singleton
        fun provideLogger(): Logger = LoginErrorReporter()

        @Provides
        @Singleton
        fun provideTagExtractor(): TagExtractor = HashtagExtractor()

        @Provides
        @Singleton
        fun provideCalendarUtils(): CalendarUtils = DeviceClock()

        @Provides
        @Singleton
        fun provideEmptyTextProvider(): TextProvider = EmptyTextProvider()

        @Provides
        @Singleton
        fun provideLocaleProvider(): LocaleProvider = EnglishLocale()

        @Provides
        @Singleton
        fun provideTokenPayloadReader(): TokenPayloadReader = JwtPayloadReader(Base64Decoder())

        @Provides
        @Singleton
        fun provideRandomSource(): RangeUtils = RangeUtils()

        @Provides
        @Singleton
        fun providePasswordGenerator(): PasswordGenerator = UuidPasswordGenerator()

        @Provides
        @Singleton
        fun provideJsonMapper(): JsonMapper = JsonMapConverter()

        /**
         * Bundle id and version are fixed literals, not read from the installed package, so they
         * change only by editing them here.
         */
        @Provides
        @Singleton
        fun provideAppInfo(): BundleInfo =
            BundleInfoImpl(
                bundleId = "com.jalromex.popjam",
                version = "7.36.0",
            )

        @Provides
        @Singleton
        fun provideTimeZoneProvider(): TimeZoneProvider = DeviceTimeZoneProvider()

        @Provides
        @Singleton
        fun provideUserAgentUtils(context: Context): UserAgentUtils = ContextUserAgentProvider(context)

        fun createCommunityListApi(): CommunityListApi = DefaultCommunityListApi()

        /**
         * getText returns an empty string on every call and holds no state, so one shared
         * singleton is enough.
         */
        class EmptyTextProvider : TextProvider {
            override fun getText(): String = ""
        }
    }
}
