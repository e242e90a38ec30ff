package app.di;

import account.UserLevelsApi;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import models.Levels;

public final class UserLevelsApiProvider {
  public static UserLevelsApi provide(Connection connection, Parser<Levels> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUserLevelsApi(connection, parser));
  }
}
