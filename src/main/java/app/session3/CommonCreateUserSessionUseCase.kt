/*
 * Runs manual sign-up as one coroutine. It resets the Redux store to tab and sign-in state,
 * dispatches the sign-up start, creates the account through the session repository, loads the
 * user, applies the selected avatar, then dispatches profile and session actions. A password
 * update is launched separately on the IO context, and its failure is ignored. The caller learns
 * the result through optional success and error callbacks. These are read only when the coroutine
 * finishes, so clearing them beforehand silences the outcome.
 */
package app.session3

import app.cache2.Clearable
import app.copy.withCountIncremented
import app.copy.withCoverImage
import app.events2.EventHandler
import app.features.IxdaVel
import app.session.SessionRepository
import app.state2.MainState
import app.state2.UsernameStep
import app.state3.AuthAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import errorreporting.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonCreateUserSessionUseCase(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val calendarUtils: CalendarUtils,
    private val sessionRepository: SessionRepository,
    private val sessionResetHandler: Clearable,
    private val frontEndLoginErrorLogger: Logger,
    private val storeAttribution: EventHandler,
    private val ixdaVel: IxdaVel
) : CreateUserSession {

    /**
     * Null means the caller is not notified. The value is read at completion, not when createUser
     * is called.
     */
    var successCallback: (() -> Unit)? = null
        private set
    var errorCallback: ((Throwable) -> Unit)? = null
        private set

    /**
     * Does not cancel a createUser already running. It only drops the callbacks, so that run
     * completes without notifying anyone.
     */
    override fun stop() {
        setSuccessCallback(null)
        setErrorCallback(null)
    }

    /**
     * Fire-and-forget on ioContext. createUser continues without waiting for it, and any exception
     * is swallowed here instead of reaching createUser's catch.
     */
    private fun incrementPasswordCount(userId: String, token: String, password: String) {
        scope.launch(ioContext) {
            try {
                userRepository.updatePassword(
                    userId,
                    password,
                    token
                )
            } catch (e: Throwable) {
                // A failed count update does not affect the sign-up
            }
        }
    }

    private fun getCurrentTime(): Long {
        return calendarUtils.getCurrentTimeMillis()
    }

    override fun setSuccessCallback(callback: (() -> Unit)?) {
        successCallback = callback
    }

    override fun setErrorCallback(callback: ((Throwable) -> Unit)?) {
        errorCallback = callback
    }

    /**
     * Store reads and dispatches run on uiContext. Any exception in the sequence, from the store
     * or a repository, ends up in the single catch below.
     */
    override fun createUser(username: String, newPassword: String) {
        scope.launch(uiContext) {
            // Stays null until create returns, so the error log carries an id only for
            // failures after account creation.
            var accountId: String? = null
            try {
                // Read before the reset, which keeps only tab and sign-in state; a null selected
                // avatar throws here and is handled by the catch.
                val signinState = store.current.signInState
                val tabState = store.current.tabsState
                val selectedAvatar = store.current.avatarState.selectedAvatar!!
                store.reset(MainState(tabsState = tabState, signInState = signinState))
                store.dispatch(AuthAction.StartSignUp(username, newPassword))
                sessionResetHandler.clear()
                // Read after the reset and StartSignUp dispatch; a missing step or value passes
                // null to create.
                val createUsernameStep = store.current.usernameState[UsernameStep.CreateUsername]
                val moderationToken = createUsernameStep?.randomUsername?.moderationToken
                val loggedUser = sessionRepository.create(
                    username,
                    newPassword,
                    moderationToken
                )
                accountId = loggedUser.id
                // Launched in its own coroutine, so it runs alongside the user load and avatar
                // update instead of delaying them.
                incrementPasswordCount(loggedUser.id, loggedUser.token, newPassword)
                val user = userRepository.getCurrentUser(loggedUser.token)
                val avatarImage = userRepository.updateAvatarWithSticker(selectedAvatar, loggedUser)

                // The dispatched user carries the avatar image as its cover and an incremented
                // count, both applied locally to the loaded user.
                val userWithCountIncremented = user.withCoverImage(avatarImage).withCountIncremented()

                // Profile data is dispatched before StartSession, so the session begins with the
                // user and image already in the store.
                store.dispatch(
                    ProfileEvent.UserLoad.UserLoadSuccess(
                        userId = loggedUser.id,
                        timestamp = getCurrentTime(),
                        user = userWithCountIncremented
                    )
                )
                store.dispatch(
                    ProfileEvent.ImageUpdate.ImageUpdateSuccess(
                        userId = loggedUser.id,
                        timestamp = getCurrentTime(),
                        image = avatarImage
                    )
                )
                store.dispatch(AuthAction.StartSession(loggedUser))
                store.dispatch(AuthAction.Retry)
                // Attribution happens only after every dispatch above has succeeded; a failure
                // skips it.
                storeAttribution.handle(ixdaVel)
                successCallback?.invoke()
            } catch (e: Throwable) {
                frontEndLoginErrorLogger.log(
                    "User Attempted to Manually Create a New User",
                    "manually_create_new_user",
                    accountId,
                    e
                )
                // A failure after the reset leaves the store in its reduced state plus this
                // action. It is dispatched before the error callback, so the store shows the
                // failure when the caller reacts.
                store.dispatch(AuthAction.FailedToStartSession(e))
                errorCallback?.invoke(e)
            }
        }
    }
}
