/*
 * Connects a failure callback to the main store and can signal a load failure. The first subscribe
 * creates and keeps the handler, so callbacks passed to later calls are ignored. Stop removes the
 * handler but keeps it for reuse, and reset dispatches InitialLoadFailed stamped with the current
 * time.
 */
package app.splash

import app.alerts.subscription.TagDeltaMapHandler
import app.state2.InitialLoadFailedState
import app.state2.MainState
import app.state3.AuthAction
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

class StoreSubscriptionController (
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
) : ResettableSubscriber {
    private var subscriber: TagDeltaMapHandler? = null

    override fun subscribe(callback: (InitialLoadFailedState) -> Unit) {
        val subscriber = subscriber ?: TagDeltaMapHandler(callback).also { this.subscriber = it }

        store.addSubscriber(subscriber)
    }

    override fun stop() {
        subscriber?.let(store::removeSubscriber)
    }

    override fun reset() {
        store.dispatch(AuthAction.InitialLoadFailed(calendarUtils.getCurrentTimeMillis()))
    }
}
