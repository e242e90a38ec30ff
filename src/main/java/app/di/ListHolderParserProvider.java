package app.di;

import javax.inject.Provider;
import json.Parser;
import app.alerts.model.ListHolder;
import nq.b_2;

public final class ListHolderParserProvider implements Provider {
  /**
   * Takes no inputs; returns the ListHolder parser held by ParserModule.instance.
   */
  public static Parser<ListHolder> provide() {
    return b_2.c(ParserModule.instance.getAchievementWrapperParser());
  }
}
