/*
 * Gives a Connection built by NetworkModule.providePublisherEventsClient from a coroutine context,
 * an environment, an API error reporter and the user agent source. A null result throws
 * NullPointerException.
 */
package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import app.useragent.UserAgentUtils;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class PublisherEventsClientFactory {
  public static Connection provide(CoroutineContext context, Connection.Environment environment, ApiErrorReporter errorReporter, UserAgentUtils userAgentUtils) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePublisherEventsClient(context, environment, errorReporter, userAgentUtils));
  }
}
