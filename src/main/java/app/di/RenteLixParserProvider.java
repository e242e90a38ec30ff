package app.di;

import filterdata.FilterPacksWrapperData;
import javax.inject.Provider;
import app.json2.Parser;
import dagger.internal.Preconditions;

public final class RenteLixParserProvider {
  /**
   * Takes no inputs; the parser is read from ParserModule.instance.
   */
  public static Parser<FilterPacksWrapperData> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getRenteLixParser());
  }
}
