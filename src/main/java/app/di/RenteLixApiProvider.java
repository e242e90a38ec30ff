package app.di;

import filterdata.FilterPacksWrapperData;
import app.rentelix.RenteLixApi;
import javax.inject.Provider;
import json.Parser;
import app.network2.Connection;
import nq.b_2;

public final class RenteLixApiProvider implements Provider {
  /**
   * Uses the connection and the FilterPacksWrapperData parser type that RenteLixParserProvider
   * returns.
   */
  public static RenteLixApi provide(
      Connection connection, Parser<FilterPacksWrapperData> renteLixParser) {
    return b_2.c(ApiFactory.INSTANCE.createRenteLixApi(connection, renteLixParser));
  }
}
