/*
 * Wires feature-flag and app-version objects for Dagger. The RemoteSettings singleton is a
 * LaunchDarklyFlags built from the secondary value of a KeyValueFile that reads
 * "production.launchdarkly.key.json". IxdaVel is a singleton RemoteFeatureFlags wrapping that same
 * RemoteSettings, so every IxdaVel user shares one settings source. AppVersionChecker is unscoped,
 * so each injection builds a fresh AppVersionRequirementsLoader.
 */
package app.di

import android.app.Application
import javax.inject.Singleton
import app.alerts.query.FeedSelectors
import app.features.AppVersionChecker
import app.features.AppVersionCheckerImpl
import app.featureflags.AppVersionRequirementsLoader
import featureflags.FeatureFlagsApi
import app.parsers.MapParser
import app.platform2.PlatformProvider
import settings.RemoteSettings
import app.featureflags2.LaunchDarklyFlags
import app.features.IxdaVel
import app.features.RemoteFeatureFlags
import dagger.Module
import dagger.Provides
import keyvalue.KeyValueFile
import lookup.Resolver

@Module
object FeatureFlagModule {

    @Provides
    fun provideFeatureFlagApi(
        featureFlagApi: FeatureFlagsApi,
        parser: MapParser,
        platformUtils: PlatformProvider
    ): AppVersionChecker {
        // This version literal and the one passed to LaunchDarklyFlags below are separate strings,
        // so changing only one lets the two disagree.
        return AppVersionCheckerImpl(
            "7.36.0",
            AppVersionRequirementsLoader(
                featureFlagApi,
                parser,
                platformUtils
            )
        )
    }




    @Singleton
    @Provides
    fun provideRemoteFeatureLoader(
        application: Application,
        query: FeedSelectors,
        secretKeyUtils: KeyValueFile
    ): RemoteSettings {
        return LaunchDarklyFlags(
            application,
            "7.36.0",
            query,
            secretKeyUtils.secondary
        )
    }

    @Singleton
    @Provides
    fun provideIxdaVel(
        remoteFeatureLoader: RemoteSettings
    ): IxdaVel {
        return RemoteFeatureFlags(remoteFeatureLoader)
    }

    @Provides
    fun provideLaunchDarklyKeyReader(
        reader: Resolver,
        parser: KeyValueFile.Parser
    ): KeyValueFile {
        return KeyValueFile(reader, parser, "production.launchdarkly.key.json")
    }
}
