package app.di;

import filterdata.FilterPacksWrapperData;
import javax.inject.Provider;
import json.Parser;
import nq.b_2;

public final class RenteLixParserProvider implements Provider {
  /**
   * Takes no inputs; the parser is read from ParserModule.instance.
   */
  public static Parser<FilterPacksWrapperData> provide() {
    return b_2.c(ParserModule.instance.getRenteLixParser());
  }
}
