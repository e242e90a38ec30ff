package app.cache2

import app.preferences2.PreferenceStore
import app.state2.MainState
import app.state3.GroupState
import com.mivolor.pj.mobile.common.shared.redux.Store
import identity.IdStore

/**
 * Removes user tied data, such as locally stored user preferences, from caches and resets internal app state
 * to its expected initial state for a 'logged out' user.
 */
class CacheClearer(
    private val store: Store<MainState>,
    private val preferences: PreferenceStore,
    private val cacheKeys: List<String>,
    private val persistentIdentifiers: List<IdStore>
) : Clearable {

    /**
     * Order matters: state resets to GroupState.IdleState first, then each cache key is removed,
     * then every IdStore's createId runs. An empty list just skips its step.
     */
    override fun clear() {
        dispatchClear()
        cacheKeys.forEach { preferences.remove(it) }
        persistentIdentifiers.forEach { it.createId() }
    }

    private fun dispatchClear() {
        store.dispatch(GroupState.IdleState)
    }
}
