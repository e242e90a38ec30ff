/*
 * Derives the session screen's visibility and message list from a session state, mapping an error
 * into at most one issue string resource.
 */
package app.viewstate

import android.view.View
import app.alerts.model.Flags
import app.state2.SessionState
import app.ui.UiStrings.AGE_ISSUE
import app.ui.UiStrings.COLLECTION_ISSUE
import app.ui.UiStrings.COMMUNITY_ISSUE
import app.ui.UiStrings.CREATIVITY_ISSUE
import app.ui.UiStrings.DELIVERY_ISSUE

class SessionViewState(private val state: SessionState) {

    /**
     * INVISIBLE rather than GONE keeps the layout space while processing.
     */
    val visibility = if (state.isProcessing) View.INVISIBLE else View.VISIBLE
    private val errorRes = state.error?.let {
        when {
            // Flags are checked in this order and the first one set wins, e.g. age and delivery
            // both set gives AGE_ISSUE. No flag set, or an error of another type, gives
            // CREATIVITY_ISSUE.
            it is Flags -> when {
                it.isAgeIssue -> AGE_ISSUE
                it.isCollectionIssue -> COLLECTION_ISSUE
                it.isDeliveryIssue -> DELIVERY_ISSUE
                it.isCommunityIssue -> COMMUNITY_ISSUE
                else -> CREATIVITY_ISSUE
            }
            else -> CREATIVITY_ISSUE
        }
    }
    val messages = listOfNotNull(errorRes)
    val emptyVisibility = if (messages.isEmpty()) View.GONE else View.VISIBLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionViewState) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "SessionViewState(state=$state)"
    }
}
