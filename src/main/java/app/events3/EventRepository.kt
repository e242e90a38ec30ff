/*
 * Declares suspending event operations returning Poll values: featured, live and paged lists, one
 * event by ID, and registration. getEvents pairs a string-keyed map of lists with Metadata2,
 * defaulting to page 1 and 10 items.
 */
package app.events3

import app.alerts.model.Metadata2
import app.alerts.model.Poll

interface EventRepository {
    suspend fun getFeaturedEvents(userId: String): List<Poll>
    suspend fun getLiveEvents(userId: String, page: Int, perPage: Int): List<Poll>
    suspend fun getEvents(
        userId: String,
        page: Int = 1, // Default to first page
        perPage: Int = 10 // Default number of items per page
    ): Pair<Map<String, List<Poll>>, Metadata2>

    suspend fun registerForEvent(userId: String, eventId: String)
    suspend fun getEvent(userId: String, eventId: String): Poll
}
