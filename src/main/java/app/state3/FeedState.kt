/*
 * Defines the feed's lifecycle as redux actions in a sealed hierarchy, so a Kotlin when over
 * FeedState can be exhaustive without an else branch.
 */
package app.state3

import app.alerts.model.Metadata2
import app.alerts.model.Poll
import redux.Action

sealed class FeedState : Action {
    object Initial : FeedState()
    object Refreshing : FeedState()
    data class Reset(val fromTimestamp: Long) : FeedState()
    object Empty : FeedState()
    /**
     * Nesting lets code match any load outcome as one case.
     */
    sealed class LoadResult : FeedState() {
        object Pending : LoadResult()
        data class Error(val error: Throwable) : LoadResult()
        data class Success(val items: Map<String, List<Poll>>, val metadata: Metadata2) : LoadResult()
    }
    data class AreaLeft(val numberEventsViewed: Int) : FeedState()
}
