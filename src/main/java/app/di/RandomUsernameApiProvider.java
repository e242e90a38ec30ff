/*
 * Gives the RandomUsernameApi that ApiFactory builds from a connection and a KeyValue parser. If
 * the factory returns null, this throws NullPointerException.
 */
package app.di;

import app.json2.Parser;
import app.network2.Connection;
import app.username.RandomUsernameApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.KeyValue;

public final class RandomUsernameApiProvider {
  public static RandomUsernameApi provide(Connection connection, Parser<KeyValue> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createRandomUsernameApi(connection, parser));
  }
}
