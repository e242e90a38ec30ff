/*
 * Takes no inputs and returns the PollList parser from
 * RepositoryFactory.INSTANCE.getJamEventListParser, throwing on null.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.PollList;
import dagger.internal.Preconditions;

public final class PollListParserProvider {
  public static Parser<PollList> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getJamEventListParser());
  }
}
