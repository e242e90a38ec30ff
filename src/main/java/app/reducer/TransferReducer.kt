/*
 * Tracks timed feed requests in a map keyed by FeedsStateId, with one FeedChallengeState per id.
 * Start, success and error each pass plusEntry a newly built FeedChallengeState for action.id,
 * without reading that id's prior entry. Success therefore carries no earlier error, and error
 * carries no earlier item. Entries for other ids are not touched, and the map comes back unchanged
 * for any other action.
 */
package app.reducer

import app.state2.FeedChallengeState
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.TimedFeedEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class TransferReducer : Reducer<MainState, Map<FeedsStateId, FeedChallengeState>> {
    override fun reduce(context: MainState): (Map<FeedsStateId, FeedChallengeState>, Action) -> Map<FeedsStateId, FeedChallengeState> {
        return { old, action ->
            var state = old

            // Each branch uses action.id both as the map key and as the id field, so an entry's
            // key and id match.
            when (action) {
                is TimedFeedEvent.TimedResult.TimedStart -> state =
                    recordStarted(
                        state,
                        action
                    )
                is TimedFeedEvent.TimedResult.TimedSuccess -> state = recordCompletion(
                    state,
                    action
                )
                is TimedFeedEvent.TimedResult.TimedError -> state =
                    recordFailure(
                        state,
                        action
                    )
            }

            state
        }
    }

    private fun recordFailure(
        old: Map<FeedsStateId, FeedChallengeState>,
        action: TimedFeedEvent.TimedResult.TimedError
    ): Map<FeedsStateId, FeedChallengeState> {
        // item is left unset, so a result from an earlier success is not carried into the failed
        // entry.
        return old.plusEntry(action.id, FeedChallengeState(
            isLoading = false,
            id = action.id,
            time = action.time,
            error = action.error
        ))
    }

    private fun recordCompletion(
        old: Map<FeedsStateId, FeedChallengeState>,
        action: TimedFeedEvent.TimedResult.TimedSuccess
    ): Map<FeedsStateId, FeedChallengeState> {
        // error is left unset, so an earlier failure under the same id does not reach the new
        // value.
        return old.plusEntry(action.id, FeedChallengeState(
            isLoading = false,
            id = action.id,
            time = action.time,
            item = action.item
        ))
    }

    private fun recordStarted(
        old: Map<FeedsStateId, FeedChallengeState>,
        action: TimedFeedEvent.TimedResult.TimedStart
    ): Map<FeedsStateId, FeedChallengeState> {
        // isLoading is true, and neither item nor error is copied over from the previous entry.
        return old.plusEntry(action.id, FeedChallengeState(
            isLoading = true,
            id = action.id,
            time = action.time
        ))
    }
}
