/*
 * Redux actions for a group-scoped username flow: start, success or error, input updates,
 * validation output and reset; every variant hands its groupId to the sealed parent's private
 * field.
 */
package app.state3

import app.state2.UsernameStatus
import redux.Action

sealed class GroupAction3(private val groupId: String) : Action {
    data class Error(val groupId: String, val error: Throwable) : GroupAction3(groupId)
    data class Success(val groupId: String, val userId: String, val username: String) : GroupAction3(groupId)
    data class Start(val groupId: String, val userId: String, val username: String) : GroupAction3(groupId)
    data class Reset(val groupId: String, val timestamp: Long) : GroupAction3(groupId)
    /**
     * Unlike Error, OutputError accepts a null error.
     */
    data class OutputError(val groupId: String, val error: Throwable?) : GroupAction3(groupId)
    /**
     * The validation result arrives as a UsernameStatus from app.state2.
     */
    data class OutputValidated(val groupId: String, val output: UsernameStatus) : GroupAction3(groupId)
    data class UpdateInput(val groupId: String, val input: String) : GroupAction3(groupId)
}
