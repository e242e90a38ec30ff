/*
 * Sets up the shared username flow for the create-username step. It extends the class imported as
 * ValidatingUsernameViewModel and passes every dependency through to it, and screenType tags each
 * base event with CreateUsername. The store is also kept here so reset can dispatch an auth action
 * of its own.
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

class CreateUsernameViewModel(
    private val store: Store<MainState>,
    query: FeedSelectors,
    userRepository: UserRepository,
    validationRepository: ValidationRepository,
    calendarUtils: CalendarUtils,
    scope: CoroutineScope,
    context: CoroutineContext,
    suggestionsGenerator: UsernameSource
) : ValidatingUsernameViewModel(
    store, validationRepository, userRepository, calendarUtils, query, scope, context, suggestionsGenerator
) {
    override val screenType: UsernameStep = UsernameStep.CreateUsername

    /**
     * The base ResetEvent goes out first, followed by AuthAction.Dismiss.
     */
    override fun reset() {
        super.reset()
        store.dispatch(AuthAction.Dismiss)
    }

    override suspend fun saveUsername(username: String) {
    }

    override fun updateUsername(username: String) {
    }
}
