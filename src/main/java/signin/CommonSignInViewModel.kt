/*
 * Keeps the sign-in form's state in a Redux-style store. subscribe attaches a listener,
 * updateInput records the typed pair and then its validation results, and stop detaches the
 * listener.
 */
package signin

import app.alerts.subscription.SignInListener
import app.redux2.DeltaSubscriber
import app.state2.InputStatus2
import app.state2.MainState
import app.state2.SignInState
import app.state3.PageEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import period.InputStateMapping
import validation.InputValidator

/**
 * The sign-in form: the typed username and password go into the store as they are, then each is
 * checked (length first, then format) and the two results go in as the form's output.
 */
class CommonSignInViewModel(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val usernameLengthValidation: InputValidator,
    private val passwordLengthValidation: InputValidator,
    private val usernameRegexValidation: InputValidator,
    private val passwordRegexValidation: InputValidator
) : SignInActions, InputStateMapping {

    /**
     * This listener is made on the first subscribe and kept after stop, so a later subscribe
     * re-adds that same listener with its first callback.
     */
    private var subscriber: DeltaSubscriber? = null

    override fun subscribe(callback: (SignInState) -> Unit) {
        val subscriber = this.subscriber ?: SignInListener(callback)
        this.subscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun updateInput(input: Pair<String, String>) {
        // Both dispatches run in one coroutine on the given context, so the raw input reaches the
        // store before the validation output for that input.
        scope.launch(context) {
            store.dispatch(PageEvent.UpdateInput(input))
            val username = validate(input.first, usernameLengthValidation, usernameRegexValidation)
            val password = validate(input.second, passwordLengthValidation, passwordRegexValidation)
            store.dispatch(PageEvent.UpdateOutput(username to password))
        }
    }

    /** The form's reducer turns Idle into a flip of the password's visibility. */
    override fun clearError() {
        store.dispatch(PageEvent.Idle)
    }

    override fun reset() {
        store.dispatch(PageEvent.Reset(calendarUtils.getCurrentTimeMillis()))
    }

    override fun stop() {
        subscriber?.let(store::removeSubscriber)
    }

    /**
     * Both validators run on every call, and the length result wins unless it is Accepted. For
     * example, a too-short input reports the length result even if the regex also rejects it,
     * while an input of valid length reports the regex result.
     */
    private suspend fun validate(input: String, length: InputValidator, regex: InputValidator): InputStatus2 {
        val lengthResult = length.validate(input)
        val regexResult = regex.validate(input)
        return (if (lengthResult == InputValidator.ValidationResult.Accepted) regexResult else lengthResult)
            .toInputValidity()
    }
}
