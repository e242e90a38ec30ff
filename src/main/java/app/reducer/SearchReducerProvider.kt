/*
 * Updates the sign-in form state from page events, replacing the input, output, password
 * visibility or the whole state as each event requires, and returns the old state for any other
 * action.
 */
package app.reducer

import app.state2.MainState
import app.state2.SignInState
import app.state3.PageEvent
import redux.Action
import redux.Reducer

class SearchReducerProvider : Reducer<MainState, SignInState> {

    override fun reduce(context: MainState): (SignInState, Action) -> SignInState {
        return SearchReducer.instance
    }
    
    private object SearchReducer {
        val instance: (SignInState, Action) -> SignInState = { old, event -> 
            var new = old
            when (event) {
                is PageEvent.Idle -> {
                    // Idle inverts the flag instead of setting it, so two Idle events in a row
                    // restore the original visibility.
                    new = old.copy(isPasswordVisible = !old.isPasswordVisible)
                }
                is PageEvent.UpdateInput -> {
                    new = old.copy(input = event.input)
                }
                is PageEvent.UpdateOutput -> {
                    // A new output also clears any stored error.
                    new = old.copy(output = event.output, error = null)
                }
                is PageEvent.Reset -> {
                    new = SignInState(
                        timestamp = event.timestamp
                    )
                }
            }
            new
        }
    }
}
