/*
 * A start, success or error result is keyed by a UsernameStep, and each result is stamped with a
 * timestamp. Success adds a KeyValue and error a Throwable.
 */
package app.state3

import app.alerts.model.KeyValue
import app.state2.UsernameStep
import redux.Action

sealed class TypedEvent(private val type: UsernameStep) : Action {
    /**
     * Each subclass overrides the open type with its own constructor property and also passes that
     * value up, so the base's private copy and the public one always hold the same step.
     */
    sealed class TypedResultEvent(open val type: UsernameStep) : TypedEvent(type) {
        data class StartEvent(override val type: UsernameStep, val timestamp: Long) : TypedEvent.TypedResultEvent(type) {
            override fun toString(): String = "Start(type=$type, timestamp=$timestamp)"
        }
        data class SuccessEvent(override val type: UsernameStep, val username: KeyValue, val timestamp: Long) : TypedEvent.TypedResultEvent(type) {
            override fun toString(): String = "Success(type=$type, username=$username, timestamp=$timestamp)"
        }
        data class ErrorEvent(override val type: UsernameStep, val error: Throwable, val timestamp: Long) : TypedEvent.TypedResultEvent(type) {
            override fun toString(): String = "Error(type=$type, error=$error, timestamp=$timestamp)"
        }
    }
}
