/*
 * Builds a LoginApi from a Connection, a LoggedUser parser and a Flags parser via
 * ApiFactory.INSTANCE.createLoginApi; a null result raises NullPointerException instead of being
 * returned.
 */
package app.di;

import app.auth2.LoginApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Flags;
import app.alerts.model.LoggedUser;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class LoginApiProvider {
  public static LoginApi provide(
      Connection connection,
      Parser<LoggedUser> loggedUserParser,
      Parser<Flags> flagsParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createLoginApi(connection, loggedUserParser, flagsParser));
  }
}
