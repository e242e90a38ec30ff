/*
 * Hands three RequestInterceptors, in order, to NetworkModule.provideApiConnectionInterceptors and
 * returns the list it builds.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.network2.Connection;
import dagger.internal.Preconditions;

public final class BindingListFactory {
  public static List<Connection.RequestInterceptor> create(
      Connection.RequestInterceptor requestInterceptor,
      Connection.RequestInterceptor requestInterceptor2,
      Connection.RequestInterceptor requestInterceptor3) {
    // Swapping arguments still compiles because all three share one type, so keep the module's
    // parameter order.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiConnectionInterceptors(requestInterceptor, requestInterceptor2, requestInterceptor3));
  }
}
