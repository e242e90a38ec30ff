package app.di;

import models.FilterPacksWrapperData;
import javax.inject.Provider;
import app.json2.Parser;
import dagger.internal.Preconditions;

public final class RenteLixParserProvider {
  /**
   * Takes no inputs; the parser is read from RepositoryFactory.INSTANCE.
   */
  public static Parser<FilterPacksWrapperData> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getRenteLixParser());
  }
}
