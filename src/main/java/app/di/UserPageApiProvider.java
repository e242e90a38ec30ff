package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.UserPage;
import app.network2.Connection;
import dagger.internal.Preconditions;
import userpage.UserPageApi;

public final class UserPageApiProvider {
  /**
   * Builds UserPageApi from the connection and a UserPage parser.
   */
  public static UserPageApi provide(Connection connection, Parser<UserPage> userPageParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUserPageApi(connection, userPageParser));
  }
}
