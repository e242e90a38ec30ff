/*
 * Assembles the API Connection from a coroutine context, environment, interceptor list, error
 * reporter and UserAgentUtils through NetworkModule.provideApiClient.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.useragent.UserAgentUtils;
import kotlin.coroutines.CoroutineContext;
import app.logging.ApiErrorReporter;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ChatBindingFactory {
  public static Connection create(CoroutineContext coroutineContext,
      Connection.Environment apiEnvironment,
      List<Connection.RequestInterceptor> apiConnectionInterceptors,
      ApiErrorReporter apiErrorReporter, UserAgentUtils clientConfig) {
    // Arguments pass through unchanged and in declared order; a null Connection from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiClient(coroutineContext, apiEnvironment, apiConnectionInterceptors, apiErrorReporter, clientConfig));
  }
}
