/*
 * Gives the LongMap parser from RepositoryFactory.getRejamUsersParser. A null parser throws
 * NullPointerException.
 */
package app.di;

import app.json2.Parser;
import app.alerts.model.LongMap;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RejamUsersParserProvider {
  public static Parser<LongMap> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getRejamUsersParser());
  }
}
