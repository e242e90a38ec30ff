/*
 * Supplies the BlockedUsersApi, delegating its construction to
 * ApiFactory.INSTANCE.createBlockedUsersApi.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.UserPage;
import app.network2.Connection;
import dagger.internal.Preconditions;
import blocklist.BlockedUsersApi;

public final class UserPageApiProvider {
  /**
   * Builds the BlockedUsersApi from the connection and a UserPage parser.
   */
  public static BlockedUsersApi provide(Connection connection, Parser<UserPage> userPageParser) {
    // A null from the factory makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createBlockedUsersApi(connection, userPageParser));
  }
}
