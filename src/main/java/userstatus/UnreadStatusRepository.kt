package userstatus

import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store

/**
 * Reads store.current at each call, so every answer reflects the latest state.
 */
class UnreadStatusRepository(private val store: Store<MainState>) : UnreadStatusSource {
    override fun getUnreadCount(id: String): Int =
        store.current.videoPlacementIdState.placementIds[id] ?: 0

    override val isAvailable: Boolean
        get() = store.current.configState.available
}
