/*
 * Connects a RenteLix screen to the store. subscribe wraps the callback in a handler and registers
 * it. loadRenteLix launches a coroutine on the given context that dispatches LoadingPacks, then
 * Success with the repository's result for the current time. Any throwable raised inside the try
 * is dispatched as Error.
 */
package rentelix

import app.alerts.subscription.AccountDeltaMapHandler
import app.state2.RenteLixState
import app.state2.MainState
import app.state3.PackLoad
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import dalradex.RenteLixRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonRenteLixViewModel (
    private var store: Store<MainState>,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
    private val repository: RenteLixRepository,
    private val calendarUtils: CalendarUtils
): RenteLixViewModel {

    private var subscriber: AccountDeltaMapHandler? = null

    override fun subscribe(callback: (RenteLixState) -> Unit) {
        // Only the first callback is ever wrapped; later calls reuse that handler and ignore their
        // new callback, but still pass it to addSubscriber again.
        subscriber = subscriber ?: AccountDeltaMapHandler(callback)

        store.addSubscriber(subscriber!!)
    }

    override fun loadRenteLix() {
        scope.launch(uiContext) {
            store.dispatch(PackLoad.PackLoadResult.LoadingPacks)
            try {
                // The clock is read inside the try, so a failure there is reported as Error like a
                // failing repository call.
                val now = calendarUtils.getCurrentTimeMillis()

                store.dispatch(
                    PackLoad.PackLoadResult.Success(
                        repository.getRenteLix(now)
                    )
                )
            } catch (e: Throwable) {
                store.dispatch(
                    PackLoad.PackLoadResult.Error(e)
                )
            }
        }
    }
}
