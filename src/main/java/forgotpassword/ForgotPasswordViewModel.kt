/*
 * Turns forgot-password screen actions into store dispatches. Each input change is trimmed, stored
 * and validated, and the username and email statuses are dispatched. A submit dispatches Start,
 * calls the user repository, then dispatches Success or Error. That work runs in coroutines on the
 * given scope and context. Screen state comes back through a delta handler on the store, and stop
 * detaches it.
 */
package forgotpassword

import app.alerts.subscription.SectionDeltaMapHandler
import app.redux2.DeltaSubscriber
import app.state2.ForgotPasswordState
import app.state2.MainState
import app.state2.PasswordStatus
import app.state3.SessionEvent2
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import period.InputStateMapping
import validation.InputValidator

class ForgotPasswordViewModel(
	private val store: Store<MainState>,
	private val calendarUtils: CalendarUtils,
	private val scope: CoroutineScope,
	private val context: CoroutineContext,
	private val usernameLengthValidation: InputValidator,
	private val usernameRegexValidation: InputValidator,
	private val emailRegexValidation: InputValidator,
	private val userRepository: UserRepository
) : ForgotPasswordActions, InputStateMapping {
	private var subscriber: DeltaSubscriber? = null
	private var successCallback: (() -> Unit)? = null

	override fun setSuccessCallback(callback: () -> Unit) {
		successCallback = callback
	}

	override fun updateInput(input: Pair<String, String>) {
		val trimmed = with(input) { copy(first.trim(), second.trim()) }

		scope.launch(context) {
			store.dispatch(SessionEvent2.UpdateInput(trimmed))

			val usernameStatus = validateUsername(trimmed.first)
			val emailStatus = validateEmail(trimmed.second)

			store.dispatch(SessionEvent2.UpdateOutput(usernameStatus to emailStatus))
		}
	}

	override fun submitForgotPassword(input: Pair<String, String>) {
		val trimmed = with(input) {
			copy(first.trim(), second.trim())
		}
		// Start is dispatched right away, outside the coroutine, so the state shows the pending
		// request before the network call begins.
		store.dispatch(SessionEvent2.Start(trimmed))
		scope.launch(context) {
			try {
				userRepository.forgotPassword(trimmed.first, trimmed.second)
				store.dispatch(
					SessionEvent2.Success(trimmed.first, trimmed.second)
				)
				// This runs only after Success has been dispatched. If the repository throws, it
				// is skipped. An exception from the callback itself is caught too and dispatched
				// as Error.
				successCallback?.invoke()
			} catch (e: Throwable) {
				store.dispatch(
					SessionEvent2.Error(e)
				)
			}
		}
	}

	override fun subscribe(callback: (ForgotPasswordState) -> Unit) {

		// The handler is built on the first call only. Later calls add that same handler again and
		// do not wrap the new callback.
		subscriber = subscriber ?: SectionDeltaMapHandler(callback)
		store.addSubscriber(subscriber!!)
	}

	override fun stop() {
		successCallback = null
		subscriber?.let {
			store.removeSubscriber(it)
		}
	}

	override fun reset() {
		// The reset event carries the current time from calendarUtils.
		store.dispatch(SessionEvent2.Reset(calendarUtils.getCurrentTimeMillis()))
	}

	private suspend fun validateEmail(email: String): PasswordStatus = emailRegexValidation
		.validate(email)
		.toInputState()

	// Both checks run; a failed length check is reported before the regex result.
	private suspend fun validateUsername(username: String): PasswordStatus {
		val lengthResult = usernameLengthValidation.validate(username)
		val regexResult = usernameRegexValidation.validate(username)
		return (if (lengthResult == InputValidator.ValidationResult.Accepted) regexResult else lengthResult)
			.toInputState()
	}
}
