package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import providers.DaggerProviders;

public final class BindingFactory implements Provider {
  /**
   * Takes no inputs; the API environment comes wholly from NetworkModule.
   */
  public static Connection.Environment create() {
    return DaggerProviders.nonNull(NetworkModule.INSTANCE.provideApiEnvironment());
  }
}
