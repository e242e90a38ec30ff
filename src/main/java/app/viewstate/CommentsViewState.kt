/*
 * Turns a CommentState into the flat row list for a comments screen. buildItems puts an optional
 * CommentRefresh row first, then groups comments under date text formatted from each comment's
 * date, with a DateSeparator before each group. Each comment becomes RightCommentContent when the
 * logged user posted it, and LeftCommentContent otherwise. The content classes share
 * BaseCommentContent, which maps a Post to text, colours, avatar and sticker views, while
 * loadingIndices gives placeholder slots while the state is loading.
 */
package app.viewstate

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.alerts.model.Post
import app.dateformat.DateFormatPattern
import app.feed.model.EngagementCounted
import app.feed.model.MediaUriSource
import app.feed.model.NameSource
import app.feed.model.StyledItem
import app.feed.model.StyledItem.StyledItemDefaults
import app.feed.model.TimestampedItem
import app.feed.model.TimestampedItem.TimestampedItemDefaults
import app.resources.ColorIds
import app.state2.CommentState
import numbers.NumberFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CommentsViewState(
    private val state: CommentState,
    private val loggedUserId: String,
    private val communityName: String?,
    private val isLiveStreamLive: Boolean = false,
    private val isRefreshCountdownAnimationEnabled: Boolean = false,
    private val autoRefreshTimerRateInSeconds: Int = 0
) {
    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Each comment's date is read as epoch milliseconds and formatted with the SHORT pattern in
     * the device locale; comments whose formatted text matches share one group, so the pattern
     * decides how finely comments are split.
     */
    private val dateFormat = SimpleDateFormat(DateFormatPattern.SHORT.format, Locale.getDefault())
    private val isLoading = state.isLoading
    /**
     * Any rate of zero or below, including the default 0, turns auto refresh off, so
     * buildRefreshItems returns no item.
     */
    private val isAutoRefreshEnabled = autoRefreshTimerRateInSeconds > 0

    /**
     * Six placeholder positions, 0 through 5, while loading; no positions otherwise.
     */
    val loadingIndices: List<Int> = if (isLoading) {
        (0..5).toList()
    } else {
        emptyList()
    }

    sealed interface CommentsListItem {
        val id: String
    }

    data class DateSeparator(
        val dateText: String
    ) : CommentsListItem {
        /**
         * The date text is also the id; buildItems groups by that text, so each separator it emits
         * has a distinct id.
         */
        override val id: String = dateText
    }

    data class CommentRefresh(
        val autoRefreshTimerRateInSeconds: Int,
        val isLoading: Boolean,
        val isRefreshCountdownAnimationEnabled: Boolean
    ) : CommentsListItem {
        /**
         * The id is only the timer rate as text, so it stays the same when isLoading or the
         * animation flag changes.
         */
        override val id: String = autoRefreshTimerRateInSeconds.toString()
    }

    /**
     * Yields one CommentRefresh only when the stream is live and auto refresh is on. The
     * parameters shadow the properties of the same names, but the item's rate, loading and
     * animation values are read from the class properties.
     */
    private fun buildRefreshItems(
        isLiveStreamLive: Boolean,
        isAutoRefreshEnabled: Boolean
    ): List<CommentsListItem> {
        return if (isLiveStreamLive && isAutoRefreshEnabled) {
            listOf(
                CommentRefresh(
                    autoRefreshTimerRateInSeconds = autoRefreshTimerRateInSeconds,
                    isLoading = isLoading,
                    isRefreshCountdownAnimationEnabled = isRefreshCountdownAnimationEnabled
                )
            )
        } else {
            emptyList()
        }
    }


    private fun toCommentItem(comment: Post): CommentsListItem {
        // Ownership is decided by the Post's postingUserId, not by postingUser?.id.
        return if (comment.postingUserId == loggedUserId) {
            // Both row types receive the same communityName; only the label colour and the type
            // used in equals differ.
            RightCommentContent(comment, communityName)
        } else {
            LeftCommentContent(comment, communityName)
        }
    }


    /**
     * Shared Post-to-row mapping. Subclasses supply only the label background colour plus equals,
     * hashCode and toString, since these are not data classes.
     */
    abstract class BaseCommentContent(
        private val comment: Post,
        open val communityName: String?
    ) : CommentsListItem, TimestampedItem, EngagementCounted, MediaUriSource, NameSource, StyledItem {
        /**
         * A formatter per row, used once when formattedText is built at construction.
         */
        private val textFormatter = NumberFormatter()
        val createdAt: String = comment.feedItemId
        final override val backgroundColor: String? = comment.backgroundColour
        override val id: String = comment.id
        /**
         * content is the posting user and may be null; getContent2 returns the same value.
         */
        override val content = comment.postingUser
        override fun getContent2() = content
        /**
         * authorName is the community name, not the poster's; the poster's name is in
         * authorDisplayName.
         */
        override val authorName: String? get() = communityName
        /**
         * These two values come from helpers in TimestampedItemDefaults and StyledItemDefaults
         * and, being getters, are computed again on each read.
         */
        override val isTimestampVisible: Boolean get() = with(TimestampedItemDefaults) { hasAuthorAndTimestamp() }
        override val fontName: String? get() = comment.font
        override val textColorResource: Int get() = with(StyledItemDefaults) { getParsedColor() }
        override fun getBackgroundColor(context: Context, defaultColor: Int): Int =
            with(StyledItemDefaults) { resolveBackgroundColor(context, defaultColor) }
        fun getTextColor(context: Context): Int = with(StyledItemDefaults) { resolveTextColor(context) }
        /**
         * A missing user, id, text or name becomes an empty string, so these fields are never
         * null.
         */
        val authorId: String = comment.postingUser?.id ?: ""
        val text: String = comment.text ?: ""
        /**
         * Holds the comment's likeCount run through NumberFormatter.
         */
        val formattedText: String = textFormatter.format(comment.likeCount)
        val isReply = comment.selfLiked
        val authorDisplayName: String = comment.postingUser?.name ?: ""
        /**
         * Fixed at construction from backgroundColor, so getButtonTint branches on the same
         * condition the label colour methods test.
         */
        private val hasBackgroundColor = backgroundColor != null

        /**
         * This checks getAvatarUri, which includes the sticker URL, not backgroundColor. Avatar
         * and placeholder visibilities are always opposite, so exactly one is shown.
         */
        val avatarVisibility: Int = if (getAvatarUri() != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val placeholderVisibility: Int = if (getAvatarUri() != null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        abstract fun getLabelBackgroundColor(context: Context): Int

        /**
         * Maps each sticker position to one AnimatedStickerViewState sized against the given
         * parent width and height, in the same order; no positions gives an empty list.
         */
        fun buildImages(
            forParentWidth: Int,
            parentHeight: Int
        ): List<AnimatedStickerViewState> {
            return comment.stickerPositions.map { media ->
                AnimatedStickerViewState(media, forParentWidth, parentHeight)
            }
        }

        /**
         * The count label colour is used when backgroundColor is set, and the secondary content colour
         * otherwise. If the lookup returns null, the tint falls back to a single-state list of the
         * tertiary colour.
         */
        fun getButtonTint(context: Context): ColorStateList {
            return (if (hasBackgroundColor) {
                ContextCompat.getColorStateList(
                    context,
                    countLabelResource
                )
            } else {
                ContextCompat.getColorStateList(
                    context,
                    ColorIds.CONTENT_SECONDARY
                )
            })
                ?: ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        ColorIds.CONTENT_TERTIARY
                    )
                )
        }

        // The sticker's URL takes precedence over the comment's own image URL.
        fun getAvatarUri(): Uri? {
            val imageUrl: String? = comment.imageSrc
            val imageUrlFromAttachment: String? = comment.sticker?.stickerUrl
            // Example: with both a sticker URL and imageSrc, the sticker URL is parsed; with
            // neither, null is returned, which hides the avatar and shows the placeholder.
            return (imageUrlFromAttachment ?: imageUrl)?.let { url -> Uri.parse(url) }
        }
    }

    class LeftCommentContent(
        private val comment: Post,
        override val communityName: String?
    ) : BaseCommentContent(comment, communityName) {
        override fun getLabelBackgroundColor(context: Context): Int {
            // With no backgroundColor, the label uses the accent colour. Otherwise it uses the text
            // colour from StyledItem.
            return if (backgroundColor == null) {
                ContextCompat.getColor(
                    context,
                    ColorIds.ACCENT
                )
            } else {
                getTextColor(
                    context
                )
            }
        }

        /**
         * Only comment and communityName take part, so two rows wrapping equal Posts in the same
         * community are equal, while a Left row is never equal to a Right row for the same Post.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LeftCommentContent) return false

            if (comment != other.comment) return false
            if (communityName != other.communityName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = comment.hashCode()
            // Combines the same two fields that equals compares, with 0 standing in for a null
            // communityName.
            result = 31 * result + (communityName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LeftCommentContent(comment=$comment, communityName=$communityName)"
        }
    }

    class RightCommentContent(
        private val comment: Post,
        override val communityName: String?
    ) : BaseCommentContent(comment, communityName) {
        /**
         * With no backgroundColor, own comments use the primary content colour where left rows use
         * the accent; with one, both use the StyledItem text colour.
         */
        override fun getLabelBackgroundColor(context: Context): Int {
            return if (backgroundColor == null) {
                ContextCompat.getColor(context, ColorIds.CONTENT_PRIMARY)
            } else {
                getTextColor(context)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightCommentContent) return false


            if (comment != other.comment) return false
            if (communityName != other.communityName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = comment.hashCode()
            result = 31 * result + (communityName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RightCommentContent(comment=$comment, communityName=$communityName)"
        }
    }

    /**
     * groupBy keeps each date in the order it first appears in state.comments and keeps comment
     * order inside each group.
     */
    fun buildItems(): List<CommentsListItem> {
        val commentsByDate = state.comments.groupBy {
            dateFormat.format(Date(it.date))
        }

        val refreshItems =
            buildRefreshItems(
                isLiveStreamLive = isLiveStreamLive,
                isAutoRefreshEnabled = isAutoRefreshEnabled
            )

        // The first date header is left out when the refresh item leads the list.
        return refreshItems + commentsByDate.entries.flatMapIndexed { groupIndex, (date, comments) ->
            val dateSeparator = if (groupIndex > 0 || refreshItems.isEmpty()) {
                listOf(
                    DateSeparator(
                        dateText = date
                    )
                )
            } else {
                emptyList()
            }

            val commentItems = comments.map { comment ->
                toCommentItem(comment)
            }

            dateSeparator + commentItems
        }
    }
}
