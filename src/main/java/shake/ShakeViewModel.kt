/*
 * Connects a redux store to the shaking service. From construction it mirrors the store's
 * shakeState into its own StateFlow. startShaking launches a coroutine that dispatches start
 * events, registers the current user, waits, then fetches the shaking users. reset dispatches
 * ShakeIdle, and stop cancels only the mirroring job.
 */
package shake

import app.alerts.query.FeedSelectors
import app.shaking.ShakingUserService
import app.state2.MainState
import app.state2.ShakeState
import app.state3.ShakeEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShakeViewModel(
    private val store: Store<MainState>,
    private val repository: ShakingUserService,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val query: FeedSelectors,
    private val calendarUtils: CalendarUtils
) : ShakeController {
    companion object;

    private val mutableState = MutableStateFlow(ShakeState())

    /**
     * The job starts as soon as the object is built; the initial ShakeState() holds until the
     * store first emits.
     */
    private val subscription: Job = scope.launch(context) {
        store.stateFlow
            .map { it.shakeState }
            .collect(mutableState::emit)
    }

    override val state: StateFlow<ShakeState> = mutableState

    override fun stop() {
        subscription.cancelJob()
    }

    override fun startShaking() {
        scope.launch(context) {
            // A throw from any of these steps becomes a ShakeFailed dispatch instead of leaving
            // the coroutine.
            try {
                store.dispatch(
                    ShakeEvent.ShakeStarted(
                        query.getCurrentUserId(),
                        calendarUtils.getCurrentTimeMillis()
                    )
                )
                repository.sendShakingUser(query.getCurrentUserId())
                // The fetch waits a fixed 500 ms after the user is registered.
                delay(500)
                val result = repository.getShakingUsers()
                store.dispatch(ShakeEvent.ShakeUsersReceived(result))
            } catch (error: Throwable) {
                store.dispatch(ShakeEvent.ShakeFailed(error))
            }
        }
    }

    override fun reset() {
        store.dispatch(ShakeEvent.ShakeIdle)
    }
}
