/*
 * Runs the user session flows (load stored user, login, create, auto-generate) by wiring this
 * object's callbacks into each use case and then starting it. Every success path also launches an
 * app config fetch in the given scope on uiContext. Error and result callbacks are passed by value
 * when a flow starts, so their setters must be called before it starts. The success closures
 * instead read successCallback or autoGenCallback when they fire. stop removes the store
 * subscriber, clears the callbacks and stops all four use cases.
 */
package session

import app.alerts.model.Flags
import app.alerts.subscription.SessionListener as MappedWListener
import app.autogen.AutogenUserSession
import app.login.LoginUseCase
import app.session.SessionRepository
import app.session3.CreateUserSession
import app.session4.UserSessionLoader
import app.startup.AppConfigUseCase
import app.state2.MainState
import app.state2.SessionState
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
* Session view model is responsible for initializing the users and login process.
* */

open class SessionViewModel(
    private val store: Store<MainState>,
    private val loginUserCase: LoginUseCase,
    private val loadUserCase: UserSessionLoader,
    private val createUserCase: CreateUserSession,
    private val autoGenUserCase:  AutogenUserSession,
    private val calendarUtils: CalendarUtils,
    private val sessionRepository: SessionRepository,
    private val appConfigUseCase: AppConfigUseCase,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext

) : SessionActions {

    companion object{}

    //region callbacks
    var successCallback: (() -> Unit)? = null
        /**
         * Readable from outside, but set only through setOnSuccess or cleared by stop.
         */
        private set
    private var autoGenCallback: (() -> Unit)? = null
    private var loadUserCallback: (() -> Unit)? = null
    private var loginCallback: ((Flags) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    //endregion

    private var subscriber: MappedWListener? =null

    /**
     * Wires loadUserCallback for the no-user case and loginCallback for user errors as they stand
     * now, so a null field hands null to the use case.
     */
    override fun loadUser() {
        loadUserCase.apply {
            // This closure reads successCallback only when it fires, so a later setOnSuccess or
            // stop still takes effect.
            setOnSuccess {
                loadAppConfig()
                successCallback?.invoke()
            }
            setOnNoUser(loadUserCallback)
            setOnUserError(loginCallback)
            setOnError(errorCallback)
        }.loadUser()
    }


    /**
     * The username is trimmed before login, while the password is passed unchanged.
     */
    override fun login(username: String, password: String) {
        loginUserCase.apply {
            setOnSuccess {
                loadAppConfig()
                successCallback?.invoke()
            }
            setOnLoginError(loginCallback)
            setOnError(errorCallback)
        }.login(username.trim(), password)
    }

    override fun createUser(username: String, newPassword: String) {
        createUserCase.apply {
            setSuccessCallback {
                loadAppConfig()
                successCallback?.invoke()
            }
            setErrorCallback(errorCallback)
        }.createUser(username.trim(), newPassword)
    }

    override fun autoGenerateUser() {
        autoGenUserCase.apply {
            // The use case may report a null throwable, which is dropped rather than forwarded.
            setOnError { tr -> tr?.let { errorCallback?.invoke(it) } }
            setOnSuccess {
                loadAppConfig()
                // Auto-generation reports success through autoGenCallback, not successCallback.
                autoGenCallback?.invoke()
            }
        }.autogenerateUser()
    }

    override fun setOnLoginResult(callback: (Flags)->Unit) {
        this.loginCallback = callback
    }

    override fun setOnSuccess(callback: ()->Unit) {
        this.successCallback = callback
    }

    override fun setOnError(callback: (Throwable)->Unit) {
        this.errorCallback = callback
    }

    override fun setOnLoadUserSuccess(callback: () -> Unit) {
        this.loadUserCallback = callback
    }

    override fun setOnAutoGenSuccess(callback: () -> Unit) {
        this.autoGenCallback = callback
    }

    override fun subscribe(callback: (SessionState) -> Unit) {
        // Any earlier subscriber is removed and replaced by one for this callback.
        this.subscriber?.let { store.removeSubscriber(it) }
        val subscriber = MappedWListener(callback)
        // Kept so that stop or a later subscribe can remove it from the store.
        this.subscriber = subscriber
        // Adds the new subscriber to the store.
        store.addSubscriber(subscriber)
    }

    /**
     * Clearing the fields turns any pending success closure into a no-op, since those closures
     * read the fields when they fire.
     */
    override fun stop() {
        subscriber?.let { store.removeSubscriber(it) }

        successCallback = null
        autoGenCallback = null
        loadUserCallback = null
        loginCallback = null
        errorCallback = null

        loginUserCase.stop()
        loadUserCase.stop()
        createUserCase.stop()
        autoGenUserCase.stop()
    }

    /**
     * Launches without waiting, so the flows go on at once and get nothing back from the fetch.
     */
    private fun loadAppConfig() {
        scope.launch(uiContext) {
            appConfigUseCase.fetch()
        }
    }
}
