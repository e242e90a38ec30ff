package app.di;

import app.json2.Parser;
import app.network2.Connection;
import app.username.RandomUsernameApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import models.RandomUsername;

public final class RandomUsernameApiProvider {
  public static RandomUsernameApi provide(Connection connection, Parser<RandomUsername> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createRandomUsernameApi(connection, parser));
  }
}
