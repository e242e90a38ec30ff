/*
 * Implements EventRepository by running injected query objects, then attaching to each returned
 * Poll a matching feed item from one batched request by ID. Featured and live lists go through
 * addFeedItems, which attaches the bare feed item. getEvents and getEvent also attach the feed
 * item's user from the batch's users map. getEvents first groups events under a date string
 * produced by TimeFormatter. Each call makes its own requests, and no state is kept between calls.
 */
package app.events3

import app.alerts.model.Metadata2
import app.alerts.model.Poll
import app.alerts.model.SearchMap
import app.copy.withSecondaryValue
import app.copy.withUser
import app.paging.ListRequestInput
import app.requests.CalendarEventDetailApi
import app.requests.EventQuery
import app.requests.FeaturedCalendarEventsApi as FeaturedEventsApi
import app.requests.ListQuery
import app.time.TimeFormatter
import app.user.api.GetFeedItemsByIdsApi

class EventRepositoryImpl(
    private val getCalendarEventsApi: ListQuery,
    private val getFeedItemsWithIdsApi: GetFeedItemsByIdsApi,
    private val getCalendarEventDetailApi: CalendarEventDetailApi,
    private val registerForCalendarEventApi: EventQuery,
    private val getFeaturedCalendarEventsApi: FeaturedEventsApi
) : EventRepository {

    /**
     * Output keeps the input order and size. Events whose id is the literal string "null" are left
     * out of the request but still mapped, so their secondary value is null unless the response
     * holds an item with that id. The lookup is a linear find per event.
     */
    private suspend fun addFeedItems(events: List<Poll>): List<Poll> {
        // Extract the IDs of the events
        val eventIds = events.filter { it.id != "null" }.map { it.id }

        // Fetch feed items for all events in a single call
        val feedItemsMap = fetchFeedItems(eventIds)

        // Map each event to include its corresponding feed item
        return events.map { event ->
            val feedItem = feedItemsMap.feedItems.find { it.id == event.id }
            event.withSecondaryValue(feedItem)
        }
    }

    /**
     * The ID list goes into the request as given, including when it is empty.
     */
    private suspend fun fetchFeedItems(feedItemIds: List<String>): SearchMap {
        val feedItemsWithIdsInput =
            GetFeedItemsByIdsApi.Input(feedItemIds)
        return getFeedItemsWithIdsApi.execute(feedItemsWithIdsInput)
    }

    /**
     * mutableMapOf keeps insertion order, so dates appear in order of first occurrence and events
     * keep input order within a date. For example, events on dates A, B, A give {A: [e1, e3], B:
     * [e2]}.
     */
    private fun groupByDate(eventsList: List<Poll>): MutableMap<String, MutableList<Poll>> {
        // Grouping events by their dates
        val groupedEvents = mutableMapOf<String, MutableList<Poll>>()

        for (event in eventsList) {
            val formattedDate = TimeFormatter.formatIsoDate(event.eventTimestamp)
            // getOrPut creates the list the first time a date is seen, so every key maps to a
            // non-empty list.
            val events = groupedEvents.getOrPut(formattedDate) { mutableListOf() }
            events.add(event)
        }

        return groupedEvents
    }

    override suspend fun getFeaturedEvents(userId: String): List<Poll> {
        val output = getFeaturedCalendarEventsApi.execute(
            FeaturedEventsApi.FeaturedEventsInput(userId = userId)
        )
        return addFeedItems(output.events)
    }

    override suspend fun getLiveEvents(userId: String, page: Int, perPage: Int): List<Poll> {
        // page and perPage become ListRequestInput's page and take, and the single "live" to true
        // filter narrows the list.
        val inputData = ListQuery.ListQueryInput(
            userId = userId,
            listRequestInput = ListRequestInput(page = page, take = perPage),
            filters = mapOf(
                "live" to true
            )
        )
        val output = getCalendarEventsApi.execute(inputData)
        return addFeedItems(output.events)
    }

    override suspend fun getEvents(
        userId: String,
        page: Int,
        perPage: Int
    ): Pair<Map<String, List<Poll>>, Metadata2> {
        // Same paging as getLiveEvents but with no filters.
        val inputData = ListQuery.ListQueryInput(
            userId = userId,
            listRequestInput = ListRequestInput(page = page, take = perPage),
            filters = emptyMap()
        )
        val output = getCalendarEventsApi.execute(inputData)

        // Grouping events by their dates
        val groupedEvents = groupByDate(output.events)

        // Flattening the groups yields each fetched event once, and "null" ids are skipped as in
        // addFeedItems.
        val groupedEventIds = groupedEvents.values.flatten().filter { it.id != "null" }
            .map { it.id }

        // Fetch feed items for all events in a single call
        val feedItemsMap = fetchFeedItems(groupedEventIds)

        // Map each event to include its corresponding feed item
        val groupedEventsWithFeedItems = groupedEvents.mapValues { (_, eventList) ->
            eventList.map { event ->
                val feedItem =
                    feedItemsMap.feedItems.find { it.id == event.id }
                // The user is looked up by the feed item's userId. A missing entry passes null to
                // withUser, and a missing feed item skips the lookup entirely.
                val feedItemWithUser =
                    feedItem?.withUser(feedItemsMap.users[feedItem.userId])
                event.withSecondaryValue(feedItemWithUser)
            }
        }

        // The metadata comes from the same list response as the events.
        return groupedEventsWithFeedItems to output.metadata
    }

    override suspend fun registerForEvent(userId: String, eventId: String) {
        val inputData = EventQuery.Input(userId = userId, eventId = eventId)
        // The value returned by execute is discarded.
        registerForCalendarEventApi.execute(inputData)
    }

    override suspend fun getEvent(userId: String, eventId: String): Poll {
        val inputData = CalendarEventDetailApi.CalendarEventDetailInput(userId, eventId)
        val response = getCalendarEventDetailApi.execute(inputData)

        // Fetch the feed item for the current event
        val feedItemsMap = fetchFeedItems(listOf(response.id))
        // Takes the first item without comparing ids, since only one ID was requested. An empty
        // response leaves the secondary value null.
        val feedItem = feedItemsMap.feedItems.firstOrNull()
        val feedItemWithUser = feedItem?.withUser(feedItemsMap.users[feedItem.userId])

        // Return the event with the associated feed item
        return response.withSecondaryValue(feedItemWithUser)
    }
}
