/*
 * Exposes a calendar-events API for injection without holding any state between calls.
 */
package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.PollList;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.requests.FeaturedCalendarEventsApi;

public final class ReviewRepositoryFactory {
  /**
   * Returns ApiFactory's FeaturedCalendarEventsApi over the given Connection and a PollList parser.
   */
  public static FeaturedCalendarEventsApi create(Connection connection, Parser<PollList> parser) {
    // The Connection comes before the parser, as the module expects; checkNotNullFromProvides
    // throws NullPointerException if createFeaturedCalendarEventsApi returns null.
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createFeaturedCalendarEventsApi(connection, parser));
  }
}
