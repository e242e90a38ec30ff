/*
 * Supplies the DeleteUserApi that ApiFactory.createProfileApi builds over the Connection,
 * rejecting a null result with NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.user.api.DeleteUserApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ProfileSourceFactory {
  public static DeleteUserApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createProfileApi(connection));
  }
}
