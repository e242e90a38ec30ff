/*
 * Sets up the shared username flow for changing an existing name. screenType tags events with
 * UpdateUsername. Saving goes through userRepository for the user id that query reports when the
 * save runs.
 */
package app.username2

import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.username2.AbstractModeratedUsernameViewModel as ValidatingUsernameViewModel
import app.state2.UsernameStep
import app.state3.AuthAction
import app.usernames.UsernameSource
import app.validation.ValidationRepository
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class UpdateUsernameViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val userRepository: UserRepository,
    validationRepository: ValidationRepository,
    calendarUtils: CalendarUtils,
    scope: CoroutineScope,
    context: CoroutineContext,
    suggestionsGenerator: UsernameSource
) : ValidatingUsernameViewModel(
    store, validationRepository, userRepository, calendarUtils, query, scope, context, suggestionsGenerator
) {
    override val screenType: UsernameStep = UsernameStep.UpdateUsername

    /**
     * The base ResetEvent is dispatched first, then AuthAction.Opened.
     */
    override fun reset() {
        super.reset()
        store.dispatch(AuthAction.Opened)
    }

    /**
     * Runs inside the coroutine that the base updateUsername launches, so an exception thrown here
     * becomes a FormErrorEvent there.
     */
    override suspend fun saveUsername(username: String) {
        // The name is trimmed before saving, so " abc " is stored as "abc", as the base form events
        // carry it.
        userRepository.updateUsername(query.currentUserId, username.trim())
    }
}
