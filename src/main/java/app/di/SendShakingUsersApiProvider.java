/*
 * Gives the SendShakingUsersApi that ApiFactory builds from the connection alone, with no parser.
 * A null result throws NullPointerException.
 */
package app.di;

import app.network2.Connection;
import app.shake.SendShakingUsersApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendShakingUsersApiProvider {
  public static SendShakingUsersApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSendShakingUsersApi(connection));
  }
}
