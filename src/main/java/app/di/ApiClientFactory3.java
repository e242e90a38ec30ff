/*
 * Builds an AppVersionChecker by passing the feature-flags API, map parser and platform provider,
 * in that order, to FeatureFlagModule.provideFeatureFlagApi.
 */
package app.di;

import javax.inject.Provider;

import featureflags.FeatureFlagsApi;
import app.features.AppVersionChecker;
import app.parsers.MapParser;
import app.platform2.PlatformProvider;
import dagger.internal.Preconditions;

public final class ApiClientFactory3 {
  public static AppVersionChecker create(FeatureFlagsApi featureFlagsApi,
      MapParser mapParser, PlatformProvider platformProvider) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.INSTANCE.provideFeatureFlagApi(featureFlagsApi, mapParser, platformProvider));
  }
}
