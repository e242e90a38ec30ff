/*
 * Session start and end events, dispatched as redux actions, form a sealed set, so a `when` over
 * them can be exhaustive.
 */
package app.state3

import redux.Action

sealed class SessionEvent: Action {

    data class StartSession(
        val operatingSystemVersion: String,
        val deviceDetails: String,
        val locationDetails: String,
        val startSource: String
    ): SessionEvent()

    data class EndSession(
        val sessionLength: Long,
        val isTerminated: Boolean
    ): SessionEvent()
}
