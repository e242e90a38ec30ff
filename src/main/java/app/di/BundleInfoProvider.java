/*
 * Returns the BundleInfo from AppModule2.Companion.provideAppInfo, throwing if that call yields
 * null.
 */
package app.di;

import app.bundle.BundleInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BundleInfoProvider {
  public static BundleInfo provide() {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideAppInfo());
  }
}
