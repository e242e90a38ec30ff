/*
 * Supplies the RenteLixApi, built by ApiFactory.INSTANCE.createRenteLixApi.
 */
package app.di;

import models.FilterPacksWrapperData;
import app.rentelix.RenteLixApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class RenteLixApiProvider {
  /**
   * Uses the connection and the FilterPacksWrapperData parser type that RenteLixParserProvider
   * returns.
   */
  public static RenteLixApi provide(
      Connection connection, Parser<FilterPacksWrapperData> renteLixParser) {
    // checkNotNullFromProvides throws NullPointerException when the factory returns null, so the
    // injected API is never null.
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createRenteLixApi(connection, renteLixParser));
  }
}
