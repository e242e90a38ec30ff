package badge

import android.content.Context
import android.view.View

/**
 * What an alert badge shows: the number of unseen alerts, and no badge at all when there are none.
 */
data class AlertBadgeViewState(val count: Int) {

    val visibility: Int get() = if (count > 0) View.VISIBLE else View.GONE

    fun formatText(context: Context): String = if (count > 0) count.toString() else ""

    companion object {
        fun empty() = AlertBadgeViewState(0)
    }
}
