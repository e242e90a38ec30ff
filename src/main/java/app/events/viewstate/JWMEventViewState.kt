/*
 * Turns a Poll into ready-to-bind values for an event detail screen, taking every label, color and
 * game phrase from EventResources. All values are computed once at construction from the poll,
 * current date, time zone and expansion flag, so a new clock reading or a toggled description
 * needs a new instance. Descriptions over 100 characters are shortened or extended with a toggle
 * phrase, and a link over it joins the poll's description links.
 */
package app.events.viewstate

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import app.alerts.model.MediaItem
import app.alerts.model.Poll
import community.feed.FeedState.ItemViewState as FeedItem
import app.feed.model.Fonts
import app.mvi.TimeFormatter
import community.feed.FeedState.ItemViewState
import app.events.viewstate.JWMEventSubDetailItemViewState as EventSubDetailItemViewState
import app.viewstate.UserAvatarViewState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedTextLink
import java.util.Date
import java.util.TimeZone

data class JWMEventViewState(
    private val resources: EventResources,
    val state: Poll,
    private val currentDate: Date = Date(),
    private val timeZone: TimeZone = TimeZone.getDefault(),
    private val isDetailExpanded: Boolean = false
) : Comparable<JWMEventViewState>, Fonts {

    /**
     * Supplies the strings and colors read below; the two functions turn a game name, possibly
     * null, into a phrase.
     */
    interface EventResources {
        val joiningGuideLabel: String
        val playGameLabel: String
        val robloxUsernameLabel: String
        val todayText: String
        val tomorrowText: String
        val seeLessText: String
        val seeMoreText: String
        val upcomingText: String
        val placeholderColor: Int
        val highlightColor: Int
        val endedColor: Int
        val liveColor: Int
        val ongoingColor: Int
        val gameColor: Int
        val primaryColor: Int
        val secondaryColor: Int
        val calendarColor: Int
        val textColor: Int

        fun getPlayingGameText(name: String?): String
        fun getUpcomingGameText(name: String?): String
    }

    companion object {
        const val MAX_DESCRIPTION_LINES = 8
    }

    val id = state.id

    /**
     * Null when the poll has no content, which also makes imageUri and both links null.
     */
    val event: FeedItem? = state.content?.let {
        ItemViewState(
            it,
            null,
            state.subText,
            state.host?.name,
            isPinnedPost = false,
            isVoteEnabled = true,
            liveStreamUrl = state.staticMedia,
            eventEndTimestamp = state.endTime
        )
    }
    val title = state.title
    val imageUri = event?.content?.endUri ?: event?.content?.startUri
    val primaryLink = event?.text3?.secondaryText
    val secondaryLink = event?.text3?.primaryText

    val accentColor = resources.textColor

    val calendarId = state.calendar.id
    val calendarName = state.calendar.name
    private val calendar = UserAvatarViewState(state.calendar)
    val calendarImageUri = calendar.imageUri

    /**
     * Stays null when the poll has no game name, and that null is what the resource formatters
     * receive.
     */
    private val gameName = state.gameName?.capitalize(Locale.current)
    val playingText = resources.getPlayingGameText(gameName)
    val upcomingText = resources.getUpcomingGameText(gameName)
    /**
     * A null isHighlighted counts as false, so the active label gets 0 and the inactive one
     * highlightColor.
     */
    val activeLabelColor = if (state.isHighlighted == true) resources.placeholderColor else 0
    val inactiveLabelColor = if (state.isHighlighted == true) resources.placeholderColor else resources.highlightColor
    /**
     * These three sub-detail items are visible only while the poll is not closed.
     */
    val gameAction = EventSubDetailItemViewState(
        resources.endedColor,
        gameName,
        titleLink = state.gameDetail,
        subItemType = EventSubDetailItemViewState.SubItemType.Game,
        isVisible = !state.isClosed
    )
    val joiningGuideAction = EventSubDetailItemViewState(
        resources.ongoingColor,
        resources.joiningGuideLabel,
        subTitle = "",
        subItemType = EventSubDetailItemViewState.SubItemType.JoiningGuide,
        isVisible = !state.isClosed
    )
    val playGameAction = EventSubDetailItemViewState(
        resources.gameColor,
        resources.playGameLabel,
        subTitle = "",
        subItemType = EventSubDetailItemViewState.SubItemType.PlayGame,
        isVisible = !state.isClosed
    )
    /**
     * False with no game detail or a closed poll (takeIf yields null); otherwise true only when
     * the capitalized game name equals the resources' username label.
     */
    val isPlayingGame = state.gameDetail?.let {
        (gameName == resources.robloxUsernameLabel).takeIf { !state.isClosed }
    } ?: false

    /**
     * Must precede seeToggleStart, which searches for this text, since property initializers run
     * in declaration order.
     */
    private val seeToggleText = if (isDetailExpanded) resources.seeLessText else resources.seeMoreText
    /**
     * Offset of the toggle text inside the description actually shown (its last occurrence, the
     * one appended, as the description's own words may hold it too); 0 when there is no
     * description.
     */
    private val seeToggleStart =
        (if (isDetailExpanded) expandedDescription() else truncatedDescription())?.lastIndexOf(seeToggleText) ?: 0
    private val seeToggleLength = seeToggleText.length
    private val seeToggleUrl = if (isDetailExpanded) "popjam:seeLess" else "popjam:seeMore"
    /**
     * Only descriptions over 100 characters get the phrase appended, so shorter ones get no link.
     * Example: 150 characters collapsed become the first 100, "... " and the see-more text, so the
     * link starts at 104; expanded, the text is 150 characters, a newline and the see-less text,
     * so it starts at 151.
     */
    private val seeToggleLink: MediaItem? = if ((state.description?.length ?: 0) > 100) {
        SerializedTextLink(
            seeToggleStart,
            seeToggleLength,
            seeToggleUrl
        )
    } else {
        null
    }
    /**
     * The toggle link, if any, goes after the poll's own description links.
     */
    val descriptionItem = TextItemViewState(
        text = expandedDescription().takeIf { isDetailExpanded } ?: truncatedDescription(),
        links = seeToggleLink?.let { state.descriptionLinks.plus(it) } ?: state.descriptionLinks
    )
    private val titleItem = TextItemViewState(
        text = state.titleText,
        links = state.titleLinks
    )

    /**
     * A null description stays null here and in truncatedDescription.
     */
    private fun expandedDescription() = if ((state.description?.length ?: 0) > 100) {
        state.description?.plus("\n" + resources.seeLessText)
    } else {
        state.description
    }

    private fun truncatedDescription() = if ((state.description?.length ?: 0) > 100) {
        val truncated = state.description?.take(100)
        truncated?.let { "$it... ${resources.seeMoreText}" }
    } else {
        state.description
    }

    val isOpen = !state.isClosed
    val startTimeMillis = state.startTime
    val endTimeMillis = state.endTime
    /**
     * A start at most 7,200,000 ms (two hours) ahead, or already past since the difference is then
     * negative, picks primaryColor for both date and time. Example: 90 minutes ahead gives
     * 5,400,000 and primary; three hours ahead gives the far color.
     */
    val dateColor = if ((startTimeMillis - currentDate.time) <= 2 * 60 * 60 * 1000) {
        resources.primaryColor
    } else {
        resources.secondaryColor
    }
    val timeColor = if ((startTimeMillis - currentDate.time) <= 2 * 60 * 60 * 1000) {
        resources.primaryColor
    } else {
        resources.calendarColor
    }
    /**
     * With no end time the range ends at 0, so it is empty for any start after the epoch and
     * isLive is false.
     */
    val isLive = currentDate.time in startTimeMillis..(endTimeMillis ?: 0L)
    /**
     * The title is the relative day, using the today and tomorrow texts, and titleLink carries the
     * start-to-end range in the given time zone.
     */
    val dateLabel = EventSubDetailItemViewState(
        resources.liveColor,
        TimeFormatter.formatRelativeDate(
            startTimeMillis,
            currentDate,
            resources.todayText,
            resources.tomorrowText,
            timeZone
        ),
        subItemType = EventSubDetailItemViewState.SubItemType.Date,
        isVisible = true,
        titleLink = TimeFormatter.formatTimeRange(startTimeMillis, endTimeMillis, timeZone)
    )
    val dateText = TimeFormatter.formatDateText(state.startTime)
    val timeText = TimeFormatter.formatTimeText(state.startTime)


    /**
     * Returns 0 for the same id and 1 otherwise, whichever side is compared, so it tells sameness
     * rather than order.
     */
    override fun compareTo(other: JWMEventViewState): Int {
        return if (id != other.id) 1 else 0
    }
}
