/*
 * Supplies the UpdateProfileColorApi that ApiFactory.createUpdateProfileColorApi builds over the
 * given Connection; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.user.api.UpdateProfileColorApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class HomeworkRepositoryFactory {
  public static UpdateProfileColorApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateProfileColorApi(connection));
  }
}
