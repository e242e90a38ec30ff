/*
 * Gives the CalendarEventDetailApi that ApiFactory builds from a connection and a Poll parser. A
 * null from the factory becomes a NullPointerException here.
 */
package app.di;

import app.json2.Parser;
import app.network2.Connection;
import app.requests.CalendarEventDetailApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.Poll;

public final class CalendarEventDetailApiProvider {
  public static CalendarEventDetailApi provide(Connection connection, Parser<Poll> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCalendarEventDetailApi(connection, parser));
  }
}
