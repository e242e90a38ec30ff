/*
 * Takes no inputs and returns the EventDetails parser from
 * RepositoryFactory.INSTANCE.getStickerPackDetailsParser, throwing if it is null.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.EventDetails;
import dagger.internal.Preconditions;

public final class EventDetailsParserProvider {
  public static Parser<EventDetails> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStickerPackDetailsParser());
  }
}
