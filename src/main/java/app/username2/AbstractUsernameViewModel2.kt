/*
 * Connects a username form screen to the Redux-style store. Each user action becomes FormEvent or
 * AnalyticsEvent dispatches tagged with the subclass's screenType, and state comes back through
 * the TypeLookupHandler that subscribe registers. Subclasses supply screenType plus the suspend
 * hooks saveUsername and validateUsername, which run in coroutines launched on the given scope and
 * context. updateUsername brackets saving with a start event, then a success or an error event,
 * and only on success hands the trimmed name to the callback from setUsernameCallback.
 */
package app.username2

import app.alerts.model.GroupArea
import app.alerts.query.FeedSelectors
import app.alerts.subscription.TypeLookupHandler
import app.redux2.DeltaSubscriber
import app.state2.MainState
import app.state2.UsernameState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.state3.AnalyticsEvent
import app.state3.FormEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.PlatformIdentity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractUsernameViewModel(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : UsernameViewModel {

    protected abstract val screenType: UsernameStep
    /**
     * Holds only the latest handler, so after two subscribe calls stop removes just the second one
     * from the store.
     */
    private var subscriber: DeltaSubscriber? = null
    private var usernameCallback: ((String) -> Unit)? = null

    override fun subscribe(callback: (UsernameState) -> Unit) {
        val handler = TypeLookupHandler(screenType, callback)
        subscriber = handler
        store.addSubscriber(handler)
    }

    /**
     * A null step falls back to this screen's own step, so clearErrors(null) on the update screen
     * dispatches ScreenViewedEvent(UpdateUsername).
     */
    open fun clearErrors(step: UsernameStep?) {
        store.dispatch(FormEvent.ScreenViewedEvent(step ?: screenType))
    }

    open fun navigateToArea(area: GroupArea) {
        // The analytics event is sent only when screenType maps to a platform; a null from
        // fromUsernameStateType sends nothing.
        PlatformIdentity.fromUsernameStateType(screenType)?.let { platform ->
            store.dispatch(
                AnalyticsEvent.AddDaldeLioSuccess(area, platform)
            )
        }
    }

    open fun dispatchStatus(step: UsernameStep?) {
        store.dispatch(FormEvent.SubmitTappedEvent(step ?: screenType))
    }

    override fun reset() {
        store.dispatch(
            FormEvent.ResetEvent(screenType, calendarUtils.getCurrentTimeMillis())
        )
    }

    /**
     * Clears the name callback and unregisters the handler; if subscribe was never called, only
     * the callback is cleared.
     */
    override fun stop() {
        usernameCallback = null
        subscriber?.let { store.removeSubscriber(it) }
    }

    override fun updateUsername(username: String) {
        // The id is read once, before launching, so all events from this call carry the same id.
        val currentUserId = query.currentUserId
        // Saved trimmed (saveUsername), so the events and the callback carry it trimmed too.
        val username = username.trim()
        scope.launch(context) {
            store.dispatch(FormEvent.StartFormEvent(screenType, currentUserId, username))
            // An exception from saveUsername skips the success event and the callback, and is
            // reported as FormErrorEvent instead.
            try {
                saveUsername(username)
                store.dispatch(FormEvent.FormSuccessEvent(screenType, currentUserId, username))
                usernameCallback?.invoke(username)
            } catch (error: Throwable) {
                store.dispatch(FormEvent.FormErrorEvent(screenType, error))
            }
        }
    }

    override fun updateInput(input: String) {
        scope.launch(context) {
            // The raw input is recorded before validation so state holds it while validateUsername
            // suspends; the result arrives as a second event.
            store.dispatch(FormEvent.UpdateInputEvent(screenType, input))
            val output = validateUsername(input)
            store.dispatch(FormEvent.OutputValidatedEvent(screenType, output))
        }
    }

    override fun setUsernameCallback(callback: (String) -> Unit) {
        this.usernameCallback = callback
    }

    protected abstract suspend fun saveUsername(username: String)
    abstract suspend fun validateUsername(input: String): UsernameStatus
}
