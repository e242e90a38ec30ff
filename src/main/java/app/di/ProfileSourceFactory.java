package app.di;

import javax.inject.Provider;

import app.user.api.DeleteUserApi;
import app.network2.Connection;
import providers.DaggerProviders;

public final class ProfileSourceFactory implements Provider {
  /**
   * Each call asks ApiFactory afresh for a DeleteUserApi over the given Connection.
   */
  public static DeleteUserApi create(Connection connection) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideDeleteUserApi(connection));
  }
}
