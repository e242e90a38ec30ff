/*
 * Runs a full login on a coroutine and reports the outcome through callbacks. login clears most of
 * the store state and signs in through the session repository. It then loads the user, adds
 * graduation and parental-email status, refreshes permissions, selects the home tab and calls the
 * success handler. Any failure along that chain is logged, dispatched as two failure actions and
 * routed to either the login-error or the general error handler. Handlers are set through the
 * three setters and read only when the coroutine finishes, so stop can clear them while a login is
 * running.
 */
package app.login

import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.alerts.model.User2
import app.cache2.Clearable
import app.copy.withGraduated
import app.copy.withParentalEmailCaptured
import errorreporting.Logger
import app.events2.EventHandler
import app.features.IxdaVel
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.state2.MainState
import app.state3.AuthAction
import app.state3.BadgeAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.NavigationTab
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonLoginUserSessionUseCase(
    private val store: Store<MainState>,
    private val userRepository: UserRepository,
    private val scope: CoroutineScope,
    private val calendarUtils: CalendarUtils,
    private val context: CoroutineContext,
    private val sessionRepository: SessionRepository,
    private val sessionResetHandler: Clearable,
    private val frontEndLoginErrorLogger: Logger,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val storeAttribution: EventHandler,
    private val ixdaVel: IxdaVel,
) : LoginUseCase {

    /**
     * Each handler is nullable and called with ?.invoke, so a null handler simply drops that
     * outcome.
     */
    var successHandler: (() -> Unit)? = null
        private set
    var errorHandler: ((Throwable) -> Unit)? = null
        private set
    var loginErrorHandler: ((Flags) -> Unit)? = null
        private set

    /**
     * Only clears the callbacks: a login already launched keeps running and its store dispatches
     * still happen, but it reports to no one.
     */
    override fun stop() {
        setOnSuccess(null)
        setOnLoginError(null)
        setOnError(null)
    }

    override fun setOnSuccess(handler: (() -> Unit)?) {
        successHandler = handler
    }

    override fun setOnError(handler: ((Throwable) -> Unit)?) {
        errorHandler = handler
    }

    override fun setOnLoginError(handler: ((Flags) -> Unit)?) {
        loginErrorHandler = handler
    }

    override fun login(username: String, password: String) {
        // Returns at once; the outcome arrives later through the handlers, with the work running
        // on the injected context.
        this@CommonLoginUserSessionUseCase.scope.launch(this@CommonLoginUserSessionUseCase.context) {
            // Declared outside the try so the catch can log it. It is still null if
            // sessionRepository.login itself failed, and set for any later failure.
            var loggedUserId: String? = null

            try {
                val currentState = store.current
                // Keeps only the tab and sign-in state from the current store; every other
                // MainState field takes its constructor value.
                val clearState = MainState(
                    tabsState = currentState.tabsState,
                    signInState = currentState.signInState
                )
                // The reset comes first so that StartLogin is dispatched onto the cleared state.
                store.reset(clearState)

                store.dispatch(action = AuthAction.StartLogin(
                    username = username,
                    password = password
                ))
                resetSession()

                val loggedUser = sessionRepository.login(
                    username = username,
                    password = password
                )
                loggedUserId = loggedUser.id

                store.dispatch(action = AuthAction.StartSession(
                    loggedUser = loggedUser
                ))

                // Load user
                val user = userWithGraduated(loggedUser = loggedUser)
                val userWithPermissions = userWithParentalEmailCaptured(user = user)

                sessionRepository.setGroupOnboardingStep(step = 7)

                store.dispatch(action = ProfileEvent.UserLoad.UserLoadSuccess(
                    userId = userWithPermissions.id,
                    timestamp = calendarUtils.getCurrentTimeMillis(),
                    user = userWithPermissions
                ))
                store.dispatch(action = AuthAction.Cancel)

                // The returned permissions are not kept, and the call only refreshes them. If it
                // throws, the login takes the failure path even though StartSession was already
                // dispatched.
                userPermissionsRepository.getAllPermissions(
                    userId = loggedUserId,
                    forceUpdate = true
                )

                storeAttribution.handle(decision = ixdaVel)

              store.dispatch(action = BadgeAction.SelectTab(tab = NavigationTab.HOME))
                this@CommonLoginUserSessionUseCase.successHandler?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                this@CommonLoginUserSessionUseCase.frontEndLoginErrorLogger.log(
                    "User Attempted to Log In",
                    "login_user",
                    loggedUserId,
                    throwable = t
                )

                // failure
                store.dispatch(action = AuthAction.FailedToStartSession(error = t))
                store.dispatch(action = AuthAction.LoginFailed(error = t))

                // A Flags whose isGraduationRequired() is true goes to loginErrorHandler. A Flags
                // where it is false, or any other Throwable, goes to errorHandler.
                when (t) {
                    is Flags -> when {
                        t.isGraduationRequired() -> loginErrorHandler?.invoke(t)
                        else -> errorHandler?.invoke(t)
                    }
                    else -> errorHandler?.invoke(t)
                }
            }
        }
    }

    /**
     * Two sequential repository calls. The graduation lookup uses the id of the fetched user, not
     * loggedUser.id.
     */
    private suspend fun userWithGraduated(loggedUser: LoggedUser): User2 {
        val user = userRepository.getUserById(userId = loggedUser.id)
        val graduated = userRepository.getIsGraduated(userId = user.id)

        return user.withGraduated(graduated = graduated)
    }

    /**
     * forceUpdate = true asks for a fresh status on every login.
     */
    private suspend fun userWithParentalEmailCaptured(user: User2): User2 {
        val parentalControlStatus = userPermissionsRepository
            .getParentalControlStatus(
                userId = user.id,
                forceUpdate = true
            )

        return user.withParentalEmailCaptured(
            parentalEmailCaptured = parentalControlStatus.isEnabled()
        )
    }

    private fun resetSession() {
        sessionResetHandler.clear()
    }

    companion object
}
