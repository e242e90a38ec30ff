/*
 * Takes no inputs and returns the EventList parser from
 * RepositoryFactory.INSTANCE.getStickerPacksParser, throwing if it is null.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.EventList;
import dagger.internal.Preconditions;

public final class EventListParserProvider {
  public static Parser<EventList> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStickerPacksParser());
  }
}
