/*
 * Implements EventResources from an Android Context, reading every string and color once at
 * construction, so values follow that Context's configuration at that moment. As a data class, two
 * instances are equal only when their contexts are equal.
 */
package app.events.viewstate

import android.content.Context
import androidx.core.content.ContextCompat
import com.evnofen.feature.gwm.R

data class JWMEventViewStateResources(private val context: Context) : JWMEventViewState.EventResources {
    override val joiningGuideLabel: String = context.getString(R.string.jwm_event_detail_joining_guide)
    override val playGameLabel: String = context.getString(R.string.jwm_event_detail_play_game)
    override val robloxUsernameLabel: String = context.getString(R.string.jwm_game_username_roblox)
    override val todayText: String = context.getString(R.string.jwm_today)
    override val tomorrowText: String = context.getString(R.string.jwm_tomorrow)
    override val upcomingText: String = context.getString(R.string.jwm_calendar_upcoming)
    override val seeLessText: String = context.getString(R.string.jwm_event_detail_see_less)
    override val seeMoreText: String = context.getString(R.string.jwm_event_detail_see_more)
    /**
     * Not part of EventResources, so it is reachable only through this concrete type.
     */
    val featuredText: String = context.getString(R.string.jwm_calendar_featured)
    /**
     * These six color fields hold drawable resource ids, not resolved color values, unlike the
     * four read through ContextCompat below.
     */
    override val placeholderColor: Int =
        R.drawable.bg_label_highlighted
    override val highlightColor: Int =
        R.drawable.bg_label
    override val endedColor: Int =
        R.drawable.ic_game
    override val liveColor: Int =
        R.drawable.ic_date
    override val ongoingColor: Int =
        R.drawable.ic_joining_guide
    override val gameColor: Int =
        R.drawable.ic_play_game
    override val primaryColor = ContextCompat.getColor(context, R.color.primary)
    override val secondaryColor = ContextCompat.getColor(context, R.color.secondary)
    override val calendarColor = ContextCompat.getColor(context, R.color.tertiary)
    override val textColor = ContextCompat.getColor(context, R.color.secondary)


    /**
     * The game name, possibly null, is passed as the single format argument of the string
     * resource.
     */
    override fun getPlayingGameText(name: String?): String {
        return context.getString(R.string.jwm_calendar_playing_game, name)
    }

    override fun getUpcomingGameText(name: String?): String {
        return context.getString(R.string.jwm_calendar_upcoming_game, name)
    }
}
