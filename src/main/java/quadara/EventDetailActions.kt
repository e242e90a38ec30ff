/*
 * Declares the actions an event detail screen can trigger, each keyed by event id, plus
 * setErrorCallback for registration results and subscribeToEvent and stop for store updates.
 */
package quadara

import app.state2.EvdaZoEventState

interface EventDetailActions {

    fun cancelEvent(eventId: String)

    fun favoriteEvent(eventId: String)

    fun joinEvent(eventId: String)

    fun leaveEvent(eventId: String)

    fun setAttending(eventId: String, isAttending: Boolean)

    fun unfavoriteEvent(eventId: String)

    fun loadEvent(eventId: String)

    fun registerForEvent(eventId: String)

    fun reportEvent(eventId: String)

    fun shareEvent(eventId: String)

    fun trackEventInfoClicked(eventId: String)

    fun setErrorCallback(callback: (Throwable?) -> Unit)

    fun stop()

    fun subscribeToEvent(eventId: String, callback: (EvdaZoEventState) -> Unit)

}
