/*
 * Handles a post cancel by starting setup: it dispatches a timestamped StartSetupEvent, asks the
 * provider for a start image, and dispatches FinishSetupEvent with that image and a fresh
 * timestamp.
 */
package startimage

import app.post2.PostActions
import app.state2.MainState
import app.state3.SetupEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

class StartImageController(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
    private val startImageProvider: PostActions.Listener.Callback
) : PostActions.Listener {
    override fun onCancel() {
        store.dispatch(SetupEvent.StartSetupEvent(calendarUtils.getCurrentTimeMillis()))
        startImageProvider.onResult {
            store.dispatch(
                SetupEvent.FinishSetupEvent(it, calendarUtils.getCurrentTimeMillis())
            )
        }
    }
}
