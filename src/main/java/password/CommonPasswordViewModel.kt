/*
 * Handles password entry by dispatching password actions on the shared store and pushing state
 * back through one delta subscriber. inputPassword runs in a coroutine on the given scope and
 * context and stores the raw text before the validation hint. submit and reset only dispatch fixed
 * actions, and reset stamps the current time. stop detaches the subscriber.
 */
package password

import app.alerts.subscription.RecordDeltaMapHandler
import app.redux2.DeltaSubscriber
import app.state2.InputValidation
import app.state2.MainState
import app.state2.UpdatePasswordState
import app.state3.AuthAction
import app.state3.PasswordAction
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import period.InputStateMapping
import validation.InputValidator
import validation.InputValidator.ValidationResult

open class CommonPasswordViewModel(

    private val store: Store<MainState>,

    private val calendarUtils: CalendarUtils,

    private val scope: CoroutineScope,

    private val context: CoroutineContext,

    private val lengthValidation: InputValidator,

    private val regexValidation: InputValidator

) : PasswordViewModel, InputStateMapping {

    private var subscriber: DeltaSubscriber? = null

    override fun subscribe(callback: (UpdatePasswordState) -> Unit) {

        // When a handler already exists, the new callback is ignored; stop does not clear this
        // field, so a later subscribe adds the same handler again.
        val subscriber = this.subscriber ?: RecordDeltaMapHandler(callback)

        this.subscriber = subscriber

        store.addSubscriber(subscriber)
    }

    override fun stop() {
        subscriber?.let(store::removeSubscriber)
    }

    override fun submit() {
        store.dispatch(PasswordAction.Cancel)
    }

    override fun reset() {
        store.dispatch(AuthAction.Back)
        // Back is dispatched first; ResetPassword carries the current time in milliseconds.
        store.dispatch(PasswordAction.ResetPassword(calendarUtils.getCurrentTimeMillis()))
    }

    override fun inputPassword(password: String) {

        scope.launch(context) {

            // The raw text reaches state before validation, so it is present while the validators
            // suspend.
            store.dispatch(PasswordAction.UpdatePassword(password))

            validatePassword(password).let { validation ->
                store.dispatch(PasswordAction.UpdateOutput(validation))
            }
        }
    }

    // Both validators always run; the regex result is used only when the length check is accepted.
    private suspend fun validatePassword(input: String): InputValidation {
        val lengthValidationResult = lengthValidation.validate(input)
        val regexValidationResult = regexValidation.validate(input)
        val finalValidationResult = if (lengthValidationResult != ValidationResult.Accepted) {
            lengthValidationResult
        } else {
            regexValidationResult
        }
        return finalValidationResult.toInputHint()
    }
}
