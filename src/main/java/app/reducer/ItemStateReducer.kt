/*
 * Tracks the load state of each gallery section, keyed by the id the page-load actions carry.
 * reduce ignores its context and returns a function that picks a handler by action type. Load
 * starts an entry, and Success and Error then fill it in; every other action returns the map
 * unchanged.
 */
package app.reducer

import app.state2.GallerySectionState
import app.state2.MainState
import app.state3.LoadEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class ItemStateReducer : Reducer<MainState, Map<String, GallerySectionState>> {

    override fun reduce(context: MainState): (Map<String, GallerySectionState>, Action) -> Map<String, GallerySectionState> {
        return { oldState, action ->
            val old = oldState
            val new: Map<String, GallerySectionState> = when {

                action is LoadEvent.PageLoad.Load -> {
                    addItem(old, action)
                }

                action is LoadEvent.PageLoad.Success -> {
                    setSections(old, action)
                }

                action is LoadEvent.PageLoad.Error -> {
                    setError(old, action)
                }

                else -> old
            }
            new
        }
    }

    private fun setError(
        old: Map<String, GallerySectionState>,
        action: LoadEvent.PageLoad.Error
    ): Map<String, GallerySectionState> {
        // An Error for an id that has no entry, because no Load was seen for it, leaves state
        // null, so the map comes back unchanged and no entry is created.
        val state = old[action.id]?.copy(isLoading = false, error = action.error)
        return if(state != null) old.plusEntry(action.id, state) else old
    }

    private fun addItem(
        old: Map<String, GallerySectionState>,
        action: LoadEvent.PageLoad.Load
    ): Map<String, GallerySectionState> {
        // A Load always builds a new state rather than copying, so any sections or error already
        // stored under this id are dropped.
        val state = GallerySectionState(action.id, isLoading = true)
        return old.plusEntry(action.id, state)
    }

    private fun setSections(
        old: Map<String, GallerySectionState>,
        action: LoadEvent.PageLoad.Success
    ): Map<String, GallerySectionState> {
       // Like setError, a Success only updates an id that is already present; its sections are
       // stored and isLoading is cleared.
       val state = old[action.id]?.copy(isLoading = false, sections = action.sections)
        return if(state != null) old.plusEntry(action.id, state) else old
    }
}
