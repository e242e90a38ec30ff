/*
 * Supplies the ChangePasswordApi that ApiFactory.provideChangePasswordApi builds over the given
 * Connection, throwing NullPointerException on a null result.
 */
package app.di;

import javax.inject.Provider;

import app.user.api.ChangePasswordApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class TeacherRepositoryFactory {
  public static ChangePasswordApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.provideChangePasswordApi(connection));
  }
}
