/*
 * Actions reporting a text-moderation request: start, success with a possibly null filtered text,
 * or failure with its cause.
 */
package app.state3

import redux.Action

sealed class ModerationResult : Action {

    data class ModeratedStart(val text: String) : ModerationResult()

    data class ModeratedSuccess(
        val inputText: String,
        val filteredText: String?
    ) : ModerationResult()

    data class ModeratedError(
        val text: String,
        val error: Throwable
    ) : ModerationResult()

}
