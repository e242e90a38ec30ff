/*
 * Supplies the Connection.Environment from NetworkModule.provideApiEnvironment, taking no inputs
 * and rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import dagger.internal.Preconditions;

public final class BindingFactory {
  public static Connection.Environment create() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiEnvironment());
  }
}
