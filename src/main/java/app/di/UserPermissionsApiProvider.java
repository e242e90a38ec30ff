/*
 * Gives the UserPermissionsApi that ApiFactory builds from a connection and a
 * UserPermissionsParser, and throws NullPointerException on a null result.
 */
package app.di;

import app.network2.Connection;
import app.parsers.UserPermissionsParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import permissions.UserPermissionsApi;

public final class UserPermissionsApiProvider {
  public static UserPermissionsApi provide(Connection connection, UserPermissionsParser parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUserPermissionsApi(connection, parser));
  }
}
