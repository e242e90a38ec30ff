/*
 * Maintains a map of username form states keyed by step, folding each dispatched action into it.
 * The reducer lambda tests the action against a chain of form, lookup and generation event types
 * and passes the first match to one private handler. It returns the map that handler builds, or
 * the incoming map if no type matches. Every handler except the reset one reads the action's step
 * entry, falling back to a new UsernameState for that step. It then stores a copy with a few
 * fields changed through plusEntry. Fields left out of a copy keep their earlier values, so flags
 * such as isProcessing or isGeneratingUsername stay set until a later event clears them.
 */
package app.reducer

import app.state2.MainState
import app.state2.UsernameState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.state3.FormEvent
import app.state3.TypedEvent
import app.state3.UsernameLookupResult
import app.util.plusEntry
import redux.Action
import redux.Reducer

/**
 * Reducer over the map keyed by UsernameStep; each action names its step through its type, and
 * only that key is written.
 */
class PageReducer : Reducer<MainState, Map<UsernameStep, UsernameState>> {

    /**
     * Returns a lambda instead of reducing directly; old is rebound to a var so the matching
     * branch can replace it, and the trailing old is the lambda's result.
     */
    override fun reduce(context: MainState) = { old: Map<UsernameStep, UsernameState>, action: Action ->
        @Suppress("NAME_SHADOWING")
        var old = old

        if (action is FormEvent.ResetEvent)
            old = resetEntry(old, action)
        else if (action is FormEvent.UpdateInputEvent)
            old = setInput(old, action)
        else if (action is FormEvent.OutputValidatedEvent)
            old = applyStatus(old, action)
        else if (action is FormEvent.OutputErrorEvent)
            old = setOutputError(old, action)
        else if (action is FormEvent.StartFormEvent)
            old = markProcessing(old, action)
        else if (action is FormEvent.FormSuccessEvent)
            old = clearFlag(old, action)
        else if (action is FormEvent.FormErrorEvent)
            old = setError(old, action)
        else if (action is FormEvent.ToggleHelpEvent)
            old = setHelpVisible(old, action)
        else if (action is FormEvent.ParentPermissionEvent)
            old = setParentPermission(old, action)
        else if (action is UsernameLookupResult.UsernameLookupSuccess)
            old = setSuggestions(old, action)
        else if (action is TypedEvent.TypedResultEvent.StartEvent)
            old = markGenerating(old, action)
        else if (action is TypedEvent.TypedResultEvent.SuccessEvent)
            old = applyValidated(old, action)
        else if (action is TypedEvent.TypedResultEvent.ErrorEvent)
            old = applyFailure(old, action)

        old
    }

    private fun applyValidated(
        old: Map<UsernameStep, UsernameState>,
        action: TypedEvent.TypedResultEvent.SuccessEvent
    ): Map<UsernameStep, UsernameState> {

        // A step never seen before starts from a default state, so a generation success still
        // creates its entry.
        val oldValue = old[action.type] ?: UsernameState(action.type)
        // The generated username's username becomes the input and is marked VALID directly, with no
        // separate validation step. The generating flag is cleared.
        return old.plusEntry(action.type, oldValue.copy(
            timestamp = action.timestamp,
            input = action.username.username,
            randomUsername = action.username,
            output = UsernameStatus.VALID,
            isGeneratingUsername = false
        ))

    }

    private fun setSuggestions(
        old: Map<UsernameStep, UsernameState>,
        action: UsernameLookupResult.UsernameLookupSuccess
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Stores the looked-up usernames as suggestions and stamps the time; input, output and
        // error keep their values.
        return old.plusEntry(action.type, oldValue.copy(
            timestamp = action.timestamp,
            suggestions = action.usernames
        ))

    }

    private fun setError(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.FormErrorEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // A form error ends the processing begun by markProcessing and hides help; input and
        // output stay as they were.
        return old.plusEntry(action.type, oldValue.copy(
            error = action.error,
            isProcessing = false,
            isHelpVisible = false
        ))

    }

    private fun setInput(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.UpdateInputEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Typing drops any generated username, so randomUsername stays set only while the input is
        // the value applyValidated copied from it; output is not reset here.
        return old.plusEntry(action.type, oldValue.copy(
            input = action.input,
            randomUsername = null
        ))

    }

    private fun setOutputError(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.OutputErrorEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Applies the same field changes as setError, here for an output error.
        return old.plusEntry(action.type, oldValue.copy(
            error = action.error,
            isProcessing = false,
            isHelpVisible = false
        ))

    }

    private fun applyStatus(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.OutputValidatedEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Help is hidden whenever the entered username is rejected
        val isHelpVisible =
            if (action.output in arrayOf(
                    UsernameStatus.WRONG_FORMAT,
                    UsernameStatus.SHORT_LENGTH,
                    UsernameStatus.LONG_LENGTH,
                    UsernameStatus.DUPLICATED,
                    UsernameStatus.FORBIDDEN
                )
            ) false else oldValue.isHelpVisible
        // A new status clears the earlier error. For example, DUPLICATED with help shown gives
        // isHelpVisible false, while VALID keeps the current flag.
        return old.plusEntry(action.type, oldValue.copy(output = action.output, error = null, isHelpVisible = isHelpVisible))

    }

    private fun setParentPermission(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.ParentPermissionEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Only the permission flag changes; every other field keeps its value.
        return old.plusEntry(action.type, oldValue.copy(
            hasParentPermission = action.permission
        ))

    }

    private fun resetEntry(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.ResetEvent
    ): Map<UsernameStep, UsernameState> {

        // Builds a new state from just the step and the event's timestamp, so input, output,
        // error, suggestions and all flags of that step go back to their defaults.
        return old.plusEntry(action.type, UsernameState(action.type, action.timestamp))

    }

    private fun markProcessing(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.StartFormEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Only raises isProcessing and leaves the timestamp as it was, unlike the generation
        // handlers; clearFlag or setError lowers it again.
        return old.plusEntry(action.type, oldValue.copy(isProcessing = true))

    }

    private fun clearFlag(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.FormSuccessEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Ends processing and clears any error; input and output keep their values.
        return old.plusEntry(action.type, oldValue.copy(error = null, isProcessing = false))

    }

    private fun setHelpVisible(
        old: Map<UsernameStep, UsernameState>,
        action: FormEvent.ToggleHelpEvent
    ): Map<UsernameStep, UsernameState> {

        // action.type is asserted non-null with !!, so a toggle event with no step throws
        // NullPointerException instead of being ignored.
        val oldValue = old[action.type!!] ?: UsernameState(action.type!!)
        return old.plusEntry(action.type!!, oldValue.copy(isHelpVisible = action.visible))

    }

    private fun applyFailure(
        old: Map<UsernameStep, UsernameState>,
        action: TypedEvent.TypedResultEvent.ErrorEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Records the error, clears the generated username and lowers the generating flag; input
        // keeps whatever it held before.
        return old.plusEntry(action.type, oldValue.copy(
            timestamp = action.timestamp,
            randomUsername = null,
            error = action.error,
            isGeneratingUsername = false
        ))

    }

    private fun markGenerating(
        old: Map<UsernameStep, UsernameState>,
        action: TypedEvent.TypedResultEvent.StartEvent
    ): Map<UsernameStep, UsernameState> {

        val oldValue = old[action.type] ?: UsernameState(action.type)
        // Clears any earlier generated username when generation starts, so randomUsername stays
        // null until applyValidated stores the result; the error field is left unchanged.
        return old.plusEntry(action.type, oldValue.copy(
            timestamp = action.timestamp,
            randomUsername = null,
            isGeneratingUsername = true
        ))

    }
}
