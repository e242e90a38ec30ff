/*
 * Gives the Connection.RequestInterceptor that NetworkModule builds from the bundle info, platform
 * provider, locale provider and app info. A null from NetworkModule throws NullPointerException
 * instead of reaching the injection site.
 */
package app.di;

import app.bundle.BundleInfo;
import app.locale.LocaleProvider;
import app.network2.Connection;
import app.platform2.PlatformProvider;
import app.appinfo.AppInfo;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeaderInterceptorProvider {
  public static Connection.RequestInterceptor provide(BundleInfo bundleInfo, PlatformProvider platformProvider, LocaleProvider languageUtils, AppInfo appUtils) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(bundleInfo, platformProvider, languageUtils, appUtils));
  }
}
