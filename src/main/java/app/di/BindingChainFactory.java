/*
 * Turns one RequestInterceptor into the interceptor list that
 * NetworkModule.provideEventConnectionInterceptors returns; a null list fails with
 * NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.network2.Connection;
import dagger.internal.Preconditions;

public final class BindingChainFactory {
  public static List<Connection.RequestInterceptor> create(
      Connection.RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEventConnectionInterceptors(requestInterceptor));
  }
}
