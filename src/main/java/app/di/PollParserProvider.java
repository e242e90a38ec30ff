/*
 * Takes no inputs and returns the Poll parser from RepositoryFactory.INSTANCE.getJamEventParser,
 * throwing on null.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Poll;
import dagger.internal.Preconditions;

public final class PollParserProvider {
  public static Parser<Poll> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getJamEventParser());
  }
}
