/*
 * Reports video-watch progress for feed items: a close reports a view plus every quartile reached,
 * and a completion reports only the 100% mark.
 */
package ads

import app.events.FeedViewTracker
import app.redux.Middleware
import app.state2.MainState
import app.state3.VideoEvent
import redux.Action

class QuartileReducer(private val dispatcher: FeedViewTracker) : Middleware<MainState> {
    private fun reportQuartiles(time: Int, duration: Int, feedItemId: String) {
        dispatcher.trackView(feedItemId)
        // A zero or negative duration gives 0, which fires no quartile. The checks are cumulative,
        // so time 600 of duration 1000 (0.6) fires 25 and 50 but not 75.
        val currentPosition = if (duration > 0) time.toFloat() / duration else 0f
        if(currentPosition >= 0.25f) {
            dispatcher.trackQuartile25(feedItemId)
        }
        if(currentPosition >= 0.5f) {
            dispatcher.trackQuartile50(feedItemId)
        }
        if(currentPosition >= 0.75f) {
            dispatcher.trackQuartile75(feedItemId)
        }
    }

    override fun handle(state: MainState, action: Action) {
        when(action) {
            is VideoEvent.Closed -> reportQuartiles(action.time, action.duration, action.feedItemId)
            is VideoEvent.Completed -> dispatcher.trackQuartile100(action.feedItemId)
        }
    }

    companion object
}
