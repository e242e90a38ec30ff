/*
 * Use case contract that takes a user id and an event id and returns Unit.
 */
package app.requests

import app.network.SuspendUseCase

interface EventQuery: SuspendUseCase<EventQuery.Input, Unit> {
    data class Input(
        val userId: String,
        val eventId: String
    )
}
