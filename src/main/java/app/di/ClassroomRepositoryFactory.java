package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.Flags;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.requests.EventQuery;

public final class ClassroomRepositoryFactory {
  /**
   * Returns ApiFactory's EventQuery over the given Connection and a Flags parser.
   */
  public static EventQuery create(Connection connection, Parser<Flags> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createRegisterForEventApi(connection));
  }
}
