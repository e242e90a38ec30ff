package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.Flags;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.requests.EventQuery;
import app.requests.RegisterForCalendarEventUseCase;

public final class ClassroomRepositoryFactory {
  /**
   * Returns the EventQuery over the given Connection that reads a refusal with the Flags parser.
   */
  public static EventQuery create(Connection connection, Parser<Flags> parser) {
    return Preconditions.checkNotNullFromProvides(new RegisterForCalendarEventUseCase(connection, parser));
  }
}
