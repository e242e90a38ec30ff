package app.reducer

import app.state2.ForgotPasswordState
import app.state3.SessionEvent2
import redux.Action

object SelectionReducer :
        (ForgotPasswordState, Action) -> ForgotPasswordState {
    override fun invoke(
        old: ForgotPasswordState,
        action: Action
    ): ForgotPasswordState {
        // Reset rebuilds from constructor defaults, keeping only the new timestamp. Success clears
        // the error but keeps the output. Unknown actions return the same instance.
        return when (action) {
            is SessionEvent2.Reset -> ForgotPasswordState(
                timestamp = action.timestamp
            )
            is SessionEvent2.Start -> old.copy(isProcessing = true)
            is SessionEvent2.Success -> old.copy(error = null, isProcessing = false)
            is SessionEvent2.Error -> old.copy(error = action.error, isProcessing = false)
            is SessionEvent2.UpdateInput -> old.copy(input = action.input)
            is SessionEvent2.UpdateOutput -> old.copy(output = action.output, error = null)
            else -> old
        }
    }
}
