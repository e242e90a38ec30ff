/*
 * Gives the request interceptor that NetworkModule.provideLogsInterceptor builds from the bundle
 * info alone. A null result throws NullPointerException.
 */
package app.di;

import app.bundle.BundleInfo;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogsInterceptorProvider {
  public static Connection.RequestInterceptor provide(BundleInfo bundleInfo) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogsInterceptor(bundleInfo));
  }
}
