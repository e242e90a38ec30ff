/*
 * Supplies the AdAnalyticsApi that ApiFactory.createPublisherAnalyticsApi builds over the given
 * Connection; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import ads.analytics.AdAnalyticsApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ReminderDaoFactory {
  public static AdAnalyticsApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPublisherAnalyticsApi(connection));
  }
}
