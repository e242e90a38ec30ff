/*
 * Builds an EventRepository via UseCaseFactory.INSTANCE.createCalendarRepository from five request
 * APIs: event list, feed items by id, event detail, event query and featured events.
 */
package app.di;

import app.events3.EventRepository;
import app.requests.CalendarEventDetailApi;
import app.requests.EventQuery;
import app.requests.ListQuery;
import app.requests.FeaturedCalendarEventsApi;
import app.user.api.GetFeedItemsByIdsApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapProviderFactory {
    /**
     * All five parameter types differ, so a misplaced argument fails to compile.
     */
    public static EventRepository provide(ListQuery eventListApi, GetFeedItemsByIdsApi displayPostApi, CalendarEventDetailApi eventDetailApi, EventQuery eventApi, FeaturedCalendarEventsApi registerEventApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createCalendarRepository(eventListApi, displayPostApi, eventDetailApi, eventApi, registerEventApi));
    }
}
