/*
 * Records pre-roll results in VideoPlacementIdState. The returned closure starts from the old
 * state, stores the action's placement id under its user id on success, and stores the error on
 * failure. Any other action returns the state unchanged.
 */
package app.reducer

import app.state2.MainState
import app.state2.VideoPlacementIdState
import app.state3.FeedEvent.PreRoll
import app.util.plusEntry
import redux.Action
import redux.Reducer

class DetailReducer : Reducer<MainState, VideoPlacementIdState> {

    override fun reduce(context: MainState): (old: VideoPlacementIdState, action: Action) -> VideoPlacementIdState {
        return { old, action ->
            var new = old

            when (action) {
                is PreRoll.PreRollSuccess -> {
                    new = updateDetail(new, action)
                }

                is PreRoll.PreRollError -> {
                    // Only error changes, so placement ids recorded earlier stay in place after a
                    // failure.
                    new = new.copy(error = action.error)
                }
            }

            new
        }
    }

    private fun updateDetail(old: VideoPlacementIdState, action: PreRoll.PreRollSuccess)
            = old.copy(placementIds = old.placementIds.plusEntry(action.userId, action.placementId))
}
