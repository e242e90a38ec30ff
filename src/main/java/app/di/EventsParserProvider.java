/*
 * Takes no inputs and returns a List<Event> parser from
 * RepositoryFactory.INSTANCE.getStickerListParser, throwing if that is null.
 */
package app.di;

import java.util.List;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Event;
import dagger.internal.Preconditions;

public final class EventsParserProvider {
  public static Parser<List<Event>> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStickerListParser());
  }
}
