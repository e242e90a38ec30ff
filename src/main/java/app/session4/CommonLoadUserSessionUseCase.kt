/*
 * Loads the user for the stored session on a coroutine and reports each stage to a Redux-style
 * store. loadUser returns at once after launching. The coroutine then reads the session and
 * fetches the user, applying the graduated status and then the parental-email flag. It dispatches
 * start and success events with timestamps, fetches permissions and runs the attribution handler.
 * Failures are logged, dispatched and sent to the user-error or generic error callback. Callbacks
 * are set through the setters, and stop clears all four.
 */
package app.session4

import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.alerts.model.User2
import app.copy.withGraduated
import app.copy.withParentalEmailCaptured
import app.events2.EventHandler
import app.features.IxdaVel
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.state2.MainState
import app.state3.AuthAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import errorreporting.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonLoadUserSessionUseCase(
    private val store: Store<MainState>,
    private val userRepository: UserRepository,
    private val scope: CoroutineScope,
    private val calendarUtils: CalendarUtils,
    private val context: CoroutineContext,
    private val sessionRepository: SessionRepository,
    private val frontEndLoginErrorLogger: Logger,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val storeAttribution: EventHandler,
    private val ixdaVel: IxdaVel
) : UserSessionLoader {
    /**
     * The callbacks are read only when the coroutine reaches an outcome, so a setter called after
     * loadUser but before completion still takes effect, and a null callback means that outcome
     * produces no call.
     */
    var noUserCallback: (() -> Unit)? = null
        private set
    var errorCallback: ((Throwable) -> Unit)? = null
        private set
    var userErrorCallback: ((Flags) -> Unit)? = null
        private set
    var successCallback: (() -> Unit)? = null
        private set

    /**
     * A failure in either repository call propagates to the catch in loadUser.
     */
    private suspend fun userWithGraduated(loggedUser: LoggedUser): User2 {
        var user = userRepository.getUserById(loggedUser.id)
        val isGraduated = userRepository.getIsGraduated(user.id)
        user = user.withGraduated(isGraduated)
        return user
    }

    private suspend fun userWithParentalEmailCaptured(user: User2): User2 {
        val parentalControlStatus = userPermissionsRepository.getParentalControlStatus(user.id, true)
        // Only the isEnabled result of the parental control status is kept on the user.
        return user.withParentalEmailCaptured(parentalControlStatus.isEnabled())
    }

    /**
     * The running coroutine is not cancelled, so an in-flight load still dispatches to the store
     * but invokes no callback.
     */
    override fun stop() {
        setOnNoUser(null)
        setOnSuccess(null)
        setOnUserError(null)
        setOnError(null)
    }

    override fun setOnSuccess(callback: (() -> Unit)?) {
        this.successCallback = callback
    }

    override fun setOnUserError(callback: ((Flags) -> Unit)?) {
        this.userErrorCallback = callback
    }

    override fun setOnError(callback: ((Throwable) -> Unit)?) {
        this.errorCallback = callback
    }

    override fun setOnNoUser(callback: (() -> Unit)?) {
        this.noUserCallback = callback
    }

    override fun loadUser() {
        // Outcomes arrive only through store dispatches and the callbacks, never as a return
        // value.
        scope.launch(context) {
            // Declared before the try so the catch can log its id.
            var loggedUser: LoggedUser? = null
            try {
                loggedUser = sessionRepository.getCurrentSession()
                when (loggedUser) {
                    // With no stored session, the auth state is reset and only the no-user
                    // callback fires; no user-load events are dispatched.
                    null -> {
                        store.dispatch(AuthAction.Reset)
                        noUserCallback?.invoke()
                    }

                    else -> {
                        // The start and end timestamps bracket the fetch, so their difference is
                        // its duration; for example, 1000 and 1250 mean 250 ms.
                        val userLoadingStart = calendarUtils.getCurrentTimeMillis()
                        store.dispatch(ProfileEvent.UserLoad.UserLoadStart(loggedUser.id, userLoadingStart))
                        // The session starts in the store before the fetch, so a later failure
                        // dispatches FailedToStartSession after StartSession.
                        store.dispatch(AuthAction.StartSession(loggedUser))
                        var user = userWithGraduated(loggedUser).let {
                            userWithParentalEmailCaptured(it)
                        }

                        val userLoadingEnd = calendarUtils.getCurrentTimeMillis()
                        store.dispatch(
                            ProfileEvent.UserLoad.UserLoadSuccess(
                                userId = user.id,
                                timestamp = userLoadingEnd,
                                user = user,
                            ),
                        )

                        // This call runs after UserLoadSuccess, so if it throws, the store
                        // receives both UserLoadSuccess and UserLoadError for the same user.
                        permissionsRepositoryWarmUp(loggedUser)

                        storeAttribution.handle(ixdaVel)

                        // This callback is reached only when every step above completed without
                        // throwing.
                        successCallback?.invoke()
                    }
                }
            } catch (throwable: Throwable) {
                // The logged id is null when getCurrentSession itself threw.
                frontEndLoginErrorLogger.log("User Attempted to Load Existing Session", "load_existing_user", loggedUser?.id, throwable)
                store.dispatch(AuthAction.FailedToStartSession(throwable))

                // UserLoadError is skipped when no session was read.
                loggedUser?.let {
                    val userLoadingEnd = calendarUtils.getCurrentTimeMillis()
                    store.dispatch(
                        ProfileEvent.UserLoad.UserLoadError(it.id, userLoadingEnd, throwable),
                    )
                }
                // User-caused errors go to their own callback, everything else to the generic one
                when (throwable) {
                    is Flags -> if (throwable.isUserError()) userErrorCallback?.invoke(throwable) else errorCallback?.invoke(throwable)
                    else -> errorCallback?.invoke(throwable)
                }
            }
        }
    }

    private suspend fun permissionsRepositoryWarmUp(loggedUser: LoggedUser) {
        // The returned permissions are discarded; only a thrown failure affects loadUser.
        userPermissionsRepository.getAllPermissions(loggedUser.id, true)
    }
}
