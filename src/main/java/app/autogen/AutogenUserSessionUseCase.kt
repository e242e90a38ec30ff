/*
 * Creates a brand-new account from a generated username and password and signs it in, all inside
 * one coroutine launched on the given scope and context. The run marks auth as confirming, clears
 * the reset handler, creates the session, stores the fetched profile, then starts the session,
 * closes the auth flow and hands ixdaVel to the attribution handler. A throw at any step is
 * logged, reported to the store as a failed start and passed to the error callback. Callbacks are
 * read only when the coroutine reaches its end, so setting or clearing them after launch still
 * changes who is told.
 */
package app.autogen

import app.cache2.Clearable
import app.events2.EventHandler
import app.features.IxdaVel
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

class AutogenUserSessionUseCase(private val store: Store<MainState>,
                                private val context: CoroutineContext,
                                private val scope: CoroutineScope,
                                private val userRepository: UserRepository,
                                private val calendarUtils: CalendarUtils,
                                private val sessionRepository: SessionRepository,
                                private val sessionResetHandler: Clearable,
                                private val frontEndLoginErrorLogger: Logger,
                                private val storeAttribution: EventHandler,
                                private val ixdaVel: IxdaVel) : AutogenUserSession {

    /**
     * Invoked after every step of a run succeeds; null means success goes unreported.
     */
    var onSuccess: (() -> Unit)? = null
        private set
    /**
     * Receives whatever a run threw; null means failures reach only the log and the store.
     */
    var onError: ((tr: Throwable?) -> Unit)? = null
        private set



    /**
     * Only drops both callbacks, so a run already in flight still finishes and updates the store
     * but notifies nobody; the coroutine is not cancelled.
     */
    override fun stop() {
        setOnSuccess(null)
        setOnError(null)
    }

    override fun setOnSuccess(callback: (() -> Unit)?) {
        onSuccess = callback
    }

    override fun setOnError(callback: ((tr: Throwable?) -> Unit)?) {
        onError = callback
    }

    override fun autogenerateUser() {
        scope.launch(context = context) {

            // Declared outside the try so the failure log carries the id when create
            // succeeded; it stays null for earlier failures.
            var sessionId : String? = null
            try {
                // Confirm goes out before any repository call, so the store sees the attempt even
                // when the first call throws.
                store.dispatch(AuthAction.Confirm)
                sessionResetHandler.clear()

                val (username, moderationToken) = userRepository.generateRandomUsername().let { it.username to it.moderationToken }
                val password = userRepository.generatePassword()
                // The moderation token from username generation is passed along with the new
                // credentials.
                val authToken = sessionRepository.create(username, password, moderationToken)
                sessionId = authToken.id

                // The profile is fetched with the token just issued, not with any earlier session.
                val profile = userRepository.getCurrentUser(authToken.token)

                //Record the freshly fetched profile as loaded
                store.dispatch(
                    ProfileEvent.UserLoad.UserLoadSuccess(
                    userId = profile.id,
                    timestamp = calendarUtils.getCurrentTimeMillis(),
                    user = profile))

                // The session starts only after the profile is in the store, and the auth flow
                // closes after that.
                store.dispatch(AuthAction.StartSession(authToken))
                store.dispatch(AuthAction.Close)
                storeAttribution.handle(ixdaVel)
                // This call sits inside the try, so an exception from the callback itself lands in
                // the catch and also runs the error path.
                onSuccess?.invoke()
            } catch (tr: Throwable) {

                frontEndLoginErrorLogger.log(
                    "User Attempted to Auto Generate a New User",
                    "auto_generate_new_user",
                    sessionId,
                    tr)

                store.dispatch(AuthAction.FailedToStartSession(tr))
                onError?.invoke(tr)
            }
        }
    }
}
