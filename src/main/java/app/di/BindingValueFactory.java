/*
 * Builds the RequestInterceptor that NetworkModule.provideAuthInterceptor derives from
 * FeedSelectors, rejecting a null result with NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;

public final class BindingValueFactory {
  public static Connection.RequestInterceptor create(FeedSelectors feedSelectors) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(feedSelectors));
  }
}
