package app.daldelio

import app.alerts.model.GroupArea

/**
 * CalledFromAreaDispatcher implements this by dispatching an analytics event.
 */
interface AreaReporter {
    /**
     * Reports the area the game username screen was called from.
     *
     * @param areaCalledFrom the caller's area
     */
    fun reportArea(areaCalledFrom: GroupArea)
}
