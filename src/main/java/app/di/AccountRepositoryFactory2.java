package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.keyvalue.api.GetKeyValueStoreApi;
import app.alerts.model.MapHolder;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class AccountRepositoryFactory2 {
  /**
   * Returns ApiFactory's GetKeyValueStoreApi built on the given Connection and MapHolder parser;
   * nothing is kept here.
   */
  public static GetKeyValueStoreApi create(Connection connection, Parser<MapHolder> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetKeyValueStoreApi(connection, parser));
  }
}
