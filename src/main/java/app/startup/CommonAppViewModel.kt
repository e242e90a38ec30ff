/*
 * Turns lifecycle calls into store actions, and stamps background and foreground events with the
 * current time. startup launches the config fetch within the given scope on the UI context. A
 * private middleware watches Foreground actions and compares their time with the background
 * timestamp held in app state. It fires a listener when the gap exceeds a threshold. The
 * middleware and the subscriber are each built only once and then reused.
 */
package app.startup

import app.alerts.query.FeedSelectors
import app.alerts.subscription.MappedEListener
import redux.Action
import app.redux.Middleware
import app.state2.AppState
import app.state2.MainState
import app.state3.AppEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import deeplink.DeepLink
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonAppViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
    private val query: FeedSelectors,
    private val calendarUtils: CalendarUtils,
    private val appConfigUseCase: AppConfigUseCase,
) : CommonAppController {

    private var middleware: BackgroundTimeoutMiddleware? = null
    override fun addBackgroundTimeoutListener(minSeconds: Long, callback: () -> Unit) {
        // Only the first call builds the middleware, so later calls keep the first threshold and
        // callback; minSeconds becomes milliseconds, so 30 becomes 30000.
        middleware = middleware ?: BackgroundTimeoutMiddleware(
            threshold = minSeconds * 1000,
            callback = callback
        )
        store.addMiddleware(middleware!!)
    }

    override fun handleDeepLink(deepLink: DeepLink) {
        // A deep link with no destination is ignored; otherwise the destination itself is
        // dispatched as the action.
        deepLink.destination?.let(store::dispatch)
    }

    private var subscriber: MappedEListener<AppState>? = null
    override fun addStateSubscriber(callback: (AppState) -> Unit) {
        // Only the first callback is wrapped; later calls reuse that subscriber, and the callback
        // they pass is dropped.
        subscriber = subscriber ?: MappedEListener<AppState>(callback)
        store.addSubscriber(subscriber!!)
    }

    private var startupCallback: (() -> Unit)? = null
    override fun startup() {
        // The fetch runs inside the launched coroutine, so startup returns at once without waiting
        // for configuration.
        scope.launch(uiContext) {
            appConfigUseCase.fetch()
            startupCallback?.invoke()
        }
    }

    override fun onViewAppeared() {
        store.dispatch(AppEvent.Launch.Completed)
    }

    override fun onViewDisappeared() {
        store.dispatch(AppEvent.Launch.Reset)
    }

    override fun onBackgrounded() {
        store.dispatch(AppEvent.Background(calendarUtils.getCurrentTimeMillis()))
    }

    override fun onForegrounded() {
        store.dispatch(AppEvent.Foreground(calendarUtils.getCurrentTimeMillis()))
    }

    /**
     * Runs for every dispatched action but reacts only to Foreground, and reads
     * backgroundTimestamp from the state it is handed.
     */
    private class BackgroundTimeoutMiddleware(
        private val threshold : Long,
        private val callback : () -> Unit,
    ) : Middleware<MainState> {
        override fun handle(state: MainState, action: Action) {

            if (action is AppEvent.Foreground &&
                isTimedOut(state.appState.backgroundTimestamp ?: action.time, action.time)
            ) {
                callback()
            }
        }

        private fun isTimedOut(backgroundTime: Long, foregroundTime: Long): Boolean {
            // The comparison is strict: with a 30000 threshold, a background at 1000 and a
            // foreground at 31000 give exactly 30000 and do not fire, but 31001 would.
            return (foregroundTime - backgroundTime) > threshold
        }
    }

}
