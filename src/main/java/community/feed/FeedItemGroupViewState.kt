package community.feed

import android.content.res.Resources
import android.graphics.Color

import color.ColorFormatter
import app.alerts.model.Feed
import app.alerts.model.Group
import app.alerts.model.User2
import app.resources.StringRes
import app.state2.FeedsState

/**
 * Feed view state for a group.
 */
class FeedItemGroupViewState(
    state: FeedsState,
    loggedUserId: String,
    communityName: String?,
    private val group: Group? = null,
    eventEndTimestamp: Long? = null
) : FeedState(
    state = state,
    loggedUserId = loggedUserId,
    communityName = communityName,
    eventEndTimestamp = eventEndTimestamp
) {
    /**
     * Only an empty item list is tolerated here. A first element of another type still throws on
     * the cast.
     */
    private val firstItem = try {
        buildItemStates().first() as FeedState.ItemViewState
    }
    catch (e: NoSuchElementException) {
        null
    }
    /**
     * With no first item, the pattern, accent colour and subtitle all use their fallbacks.
     */
    val patternId = firstItem?.item?.user?.feed?.link?.id ?: "pattern_star"
    /**
     * Subtitle shows group name if there is no explicit title in the content,
     * otherwise the item's community name.
     */
    private val showsGroupName = firstItem?.item?.title == null && group != null

    /**
     * The first item's accent colour is converted to hex before parsing. Without one, "#0075FF" is
     * used.
     */
    fun parseAccentColor(): Int = Color.parseColor(
        firstItem?.item?.user?.accentColor?.let { ColorFormatter.toHex(it) }
            ?: "#0075FF"
    )

    fun getSubtitle(res: Resources): String {
        // This is decided once at construction, from the first item's title and group presence.
        return when {
            showsGroupName -> {
                res.getString(StringRes.groupSubtitle, group?.name)
            }
            else -> firstItem?.communityName ?: ""
        }
    }

    companion object
}

// The user's fields as this state reads them (as in BackgroundPickerState).
private val User2.feed: Feed? get() = feedBackground
private val Feed.link get() = sticker
private val User2.accentColor: Int? get() = profileColour
