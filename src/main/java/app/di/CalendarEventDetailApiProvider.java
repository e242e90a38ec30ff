package app.di;

import app.json2.Parser;
import app.network2.Connection;
import app.requests.CalendarEventDetailApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import models.CalendarEventDetail;

public final class CalendarEventDetailApiProvider {
  public static CalendarEventDetailApi provide(Connection connection, Parser<CalendarEventDetail> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCalendarEventDetailApi(connection, parser));
  }
}
