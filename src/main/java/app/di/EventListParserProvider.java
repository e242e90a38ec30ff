package app.di;

import javax.inject.Provider;
import json.Parser;
import app.alerts.model.EventList;
import nq.b_2;

public final class EventListParserProvider implements Provider {
  /**
   * Parses the EventList type, which is distinct from the plain List<Event> parser in
   * EventsParserProvider.
   */
  public static Parser<EventList> provide() {
    return b_2.c(ParserModule.instance.getStickerPacksParser());
  }
}
