/*
 * Supplies the countdown unit labels and the "about" header label from Android string resources,
 * each read once at construction. It also reads a header top offset in pixels, which stays private
 * and is not part of EventDetailResources.
 */
package app.events.viewstate

import android.content.Context
import com.evnofen.feature.gwm.R

data class JWMEventDetailViewStateResources(
    val context: Context
) : JWMEventDetailViewState.EventDetailResources {
    override val daysLabel: String = context.getString(R.string.jwm_countdown_days)
    override val hoursLabel: String = context.getString(R.string.jwm_countdown_hours)
    override val minutesLabel: String = context.getString(R.string.jwm_countdown_minutes)
    override val secondsLabel: String = context.getString(R.string.jwm_countdown_seconds)
    override val aboutLabel: String = context.getString(R.string.jwm_event_detail_about)
    private val topOffset = context.resources.getDimensionPixelOffset(R.dimen.header_top_offset)
}
