/*
 * Supplies the FeatureFlagsApi that ApiFactory.provideFeatureFlagsApi builds over the Connection,
 * throwing NullPointerException on a null result.
 */
package app.di;

import javax.inject.Provider;

import featureflags.FeatureFlagsApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ImageLoaderFactory2 {
  public static FeatureFlagsApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.provideFeatureFlagsApi(connection));
  }
}
