package app.di;

import javax.inject.Provider;

import ads.analytics.AdAnalyticsApi;
import app.network2.Connection;
import providers.DaggerProviders;

public final class ReminderDaoFactory implements Provider {
  /**
   * Each call asks ApiFactory for an AdAnalyticsApi on the given Connection.
   */
  public static AdAnalyticsApi create(Connection connection) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideAdAnalyticsApi(connection));
  }
}
