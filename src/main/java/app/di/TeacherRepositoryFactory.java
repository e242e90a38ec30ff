package app.di;

import javax.inject.Provider;

import app.user.api.ChangePasswordApi;
import app.network2.Connection;
import providers.DaggerProviders;

public final class TeacherRepositoryFactory implements Provider {
  /**
   * Each call asks ApiFactory for a ChangePasswordApi on this Connection.
   */
  public static ChangePasswordApi create(Connection connection) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideChangePasswordApi(connection));
  }
}
