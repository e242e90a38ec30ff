/*
 * Checks usernames in two stages and reports each stage to a shared store, tagged with screenType.
 * A local check from ValidationRepository runs first, and only a VALID result goes on to the
 * server moderation call, whose NameCheck is mapped to a UsernameStatus. A DUPLICATED result also
 * fetches three alternative names. updateInput runs this on typed text and cancels any earlier
 * run, while dispose runs it on a randomly generated name framed by start and result events.
 */
package app.username2

import app.alerts.model.NameCheck
import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.state2.UsernameStatus
import app.state3.FormEvent
import app.state3.TypedEvent
import app.state3.UsernameLookupResult
import app.username2.AbstractUsernameViewModel as AbstractUsernameViewModel2
import app.user2.UserRepository
import app.usernames.UsernameSource
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AbstractModeratedUsernameViewModel(
    private val store: Store<MainState>,
    private val validationRepository: ValidationRepository,
    private val userRepository: UserRepository,
    private val calendarUtils: CalendarUtils,
    query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val suggestionsGenerator: UsernameSource,
) : AbstractUsernameViewModel2(store, calendarUtils, query, scope, context) {

    /**
     * Order matters: reserved wins over not allowed, which wins over not available, so a name that
     * is both reserved and taken is reported as RESERVED.
     */
    private fun NameCheck.toUsernameResult(): UsernameStatus = when {
        reserved -> UsernameStatus.RESERVED
        allowed.not() -> UsernameStatus.FORBIDDEN
        available.not() -> UsernameStatus.DUPLICATED
        else -> UsernameStatus.VALID
    }

    private fun isDuplicated(usernameResult: UsernameStatus) = usernameResult == UsernameStatus.DUPLICATED

    private fun isValid(usernameResult: UsernameStatus) = usernameResult == UsernameStatus.VALID


    /**
     * Trims the name before handing it to the local check.
     */
    override suspend fun validateUsername(username: String): UsernameStatus {
        return validationRepository.validateUsername(username.trim())
    }

    /**
     * Holds the check launched by the latest updateInput so the next call can cancel it; only
     * updateInput writes it.
     */
    private var inputJob: Job? = null

    override fun updateInput(input: String) {
        val trimmed = input.trim()
        // The trimmed input reaches the store at once, before the asynchronous check starts.
        store.dispatch(FormEvent.UpdateInputEvent(type = screenType, input = trimmed))
        // An earlier launch is cancelled before each new one.
        inputJob?.cancel()
        inputJob = scope.launch(context) {
            try {
                val usernameStatus = validateUsername(trimmed)
                // A failed local check ends here with its own status, so no moderation call is
                // made.
                if(isValid(usernameStatus).not()) {
                    store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = usernameStatus))
                    return@launch
                }

                // VERIFYING is published while the moderation request is pending.
                store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = UsernameStatus.VERIFYING))

                val nameCheck = userRepository.moderateUsername(trimmed)
                val checkStatus = nameCheck.toUsernameResult()
                // Suggestions are dispatched before the final DUPLICATED status, so both reach the
                // store in that order.
                if (isDuplicated(checkStatus)) {
                    val suggestions = suggestionsGenerator.generateUsernames(username = trimmed, numberOfUsernames = 3)
                    store.dispatch(
                        UsernameLookupResult.UsernameLookupSuccess(
                            type = screenType,
                            usernames = suggestions,
                            timestamp = calendarUtils.getCurrentTimeMillis()
                        )
                    )
                }
                store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = checkStatus))
            } catch (cancellation: CancellationException) {
                // Rethrowing lets a cancelled run end without dispatching an error, which the
                // Throwable branch below would otherwise do.
                throw cancellation
            } catch (throwable: Throwable) {
                store.dispatch(FormEvent.OutputErrorEvent(type = screenType, error = throwable))
            }
        }
    }

    // UsernameViewModel names this dispose: AbstractUsernameActivity.generateUsername calls it.
    override fun dispose() {
        // This launch is not stored in inputJob, so a later updateInput does not cancel it.
        scope.launch(context) {
            try {
                store.dispatch(TypedEvent.TypedResultEvent.StartEvent(type = screenType, timestamp = calendarUtils.getCurrentTimeMillis()))
                store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = UsernameStatus.VERIFYING))
                // Any failure from here on, including the generator call, is reported as an
                // ErrorEvent by the catch below.
                val username = userRepository.generateRandomUsername()

                val usernameResult = (validateUsername(username.username))
                // An invalid generated name dispatches its status and returns, so no SuccessEvent
                // follows the StartEvent.
                if (isValid(usernameResult).not()) {
                    store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = usernameResult))
                    return@launch
                }

                val checkResponse = userRepository.moderateUsername(username.username.trim())
                val status = checkResponse.toUsernameResult()
                if (isDuplicated(status)) {
                    val suggestions = suggestionsGenerator.generateUsernames(
                        username = username.username.trim(),
                        numberOfUsernames = 3
                    )

                    store.dispatch(
                        UsernameLookupResult.UsernameLookupSuccess(
                            type = screenType,
                            usernames = suggestions,
                            timestamp = calendarUtils.getCurrentTimeMillis()
                        )
                    )
                }
                store.dispatch(FormEvent.OutputValidatedEvent(type = screenType, output = status))
                // SuccessEvent carries the generated username and is sent whatever the moderation
                // status was, including DUPLICATED.
                store.dispatch(
                    TypedEvent.TypedResultEvent.SuccessEvent(
                        type = screenType,
                        username = username,
                        timestamp = calendarUtils.getCurrentTimeMillis()
                    )
                )
            } catch (e: Throwable) {
                store.dispatch(
                    TypedEvent.TypedResultEvent.ErrorEvent(
                        type = screenType,
                        error = e,
                        timestamp = calendarUtils.getCurrentTimeMillis()
                    )
                )
            }
        }
    }
}
