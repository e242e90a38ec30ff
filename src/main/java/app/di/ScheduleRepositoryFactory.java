/*
 * Builds the ShakingUsersApi from a Connection and a parser of User2 lists via
 * ApiFactory.createShakingUsersApi; a null result throws NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.User2;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.shake.ShakingUsersApi;

public final class ScheduleRepositoryFactory {
  public static ShakingUsersApi create(Connection connection, Parser<List<User2>> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createShakingUsersApi(connection, parser));
  }
}
