package app.daldelio

import app.alerts.model.GroupArea
import app.state2.MainState
import app.state3.AnalyticsEvent
import com.mivolor.pj.mobile.common.shared.redux.Store

/**
 * Each area report becomes an analytics event dispatched to the store; nothing else is done with
 * the area.
 */
class CalledFromAreaDispatcher(private val store: Store<MainState>) : AreaReporter {
    /**
     * Reports the area the game username screen was called from.
     *
     * @param areaCalledFrom the caller's area
     */
    override fun reportArea(areaCalledFrom: GroupArea) {
        store.dispatch(AnalyticsEvent.AddDaldeLioViewed(areaCalledFrom))
    }
}
