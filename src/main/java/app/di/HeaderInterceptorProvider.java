package app.di;

import app.bundle.BundleInfo;
import app.locale.LanguageUtils;
import app.network2.Connection;
import app.platform2.PlatformProvider;
import app.utils.AppUtils;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeaderInterceptorProvider implements Provider {
  public static Connection.RequestInterceptor provide(BundleInfo bundleInfo, PlatformProvider platformProvider, LanguageUtils languageUtils, AppUtils appUtils) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(bundleInfo, platformProvider, languageUtils, appUtils));
  }
}
