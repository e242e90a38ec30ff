package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import providers.DaggerProviders;
import app.alerts.query.FeedSelectors;

public final class BindingValueFactory implements Provider {
  /**
   * Builds the auth RequestInterceptor from feed selectors through
   * NetworkModule.provideAuthInterceptor.
   */
  public static Connection.RequestInterceptor create(FeedSelectors feedSelectors) {
    return DaggerProviders.nonNull(NetworkModule.INSTANCE.provideAuthInterceptor(feedSelectors));
  }
}
