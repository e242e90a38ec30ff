/*
 * Derives progress and completion visibilities from an initial-load failure state and treats three
 * or more retries as complete.
 */
package app.viewstate

import android.view.View
import app.state2.InitialLoadFailedState

class ProgressViewState(private val state: InitialLoadFailedState) {

    val progressVisibility: Int = if (state.isLoading) View.INVISIBLE else View.VISIBLE
    /**
     * A retry count of two leaves this false; three or more make it true.
     */
    private val isComplete: Boolean = state.retryCounter >= 3
    val completeVisibility: Int = if (isComplete) View.VISIBLE else View.GONE
    val incompleteVisibility: Int = if (!isComplete) View.GONE else View.VISIBLE

    companion object
}
