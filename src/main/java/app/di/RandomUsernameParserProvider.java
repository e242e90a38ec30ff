/*
 * Gives the KeyValue parser from RepositoryFactory.getRandomUsernameParser and takes no input. A
 * null parser throws NullPointerException.
 */
package app.di;

import app.alerts.model.KeyValue;
import app.json2.Parser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RandomUsernameParserProvider {
  public static Parser<KeyValue> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getRandomUsernameParser());
  }
}
