package app.di;

import javax.inject.Provider;
import json.Parser;
import app.alerts.model.Poll;
import nq.b_2;

public final class PollParserProvider implements Provider {
  /**
   * Parses a single Poll; PollListParserProvider covers the PollList type.
   */
  public static Parser<Poll> provide() {
    return b_2.c(ParserModule.instance.getJamEventParser());
  }
}
