package app.di;

import javax.inject.Provider;

import json.Parser;
import keyvalue.GetKeyValuePairApi;
import app.alerts.model.MapHolder;
import app.network2.Connection;
import providers.DaggerProviders;

public final class AccountRepositoryFactory2 implements Provider {
  /**
   * Returns ApiFactory's GetKeyValuePairApi built on the given Connection and MapHolder parser;
   * nothing is kept here.
   */
  public static GetKeyValuePairApi create(Connection connection, Parser<MapHolder> parser) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideGetKeyValuePairApi(connection, parser));
  }
}
