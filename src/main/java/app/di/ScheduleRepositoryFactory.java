package app.di;

import java.util.List;

import javax.inject.Provider;

import json.Parser;
import app.alerts.model.User2;
import app.network2.Connection;
import providers.DaggerProviders;
import app.shake.ShakingUsersApi;

public final class ScheduleRepositoryFactory implements Provider {
  /**
   * Returns ApiFactory's ShakingUsersApi over the Connection with a parser for a User2 list.
   */
  public static ShakingUsersApi create(Connection connection, Parser<List<User2>> parser) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideShakingUsersApi(connection, parser));
  }
}
