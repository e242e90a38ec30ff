/*
 * Two event categories; UpcomingEventsStateId wraps one to identify an UpcomingEventsState.
 */
package app.state2

enum class EventCategory { Upcoming, Featured }
