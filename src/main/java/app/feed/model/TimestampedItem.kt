package app.feed.model

import android.content.Context
import app.alerts.model.User2
import app.mvi.TimeFormatter
import app.resources.StringRes
import android.view.View

/**
 * Provides a format-able timestamp label derived from when the content's user joined the community.
 */
interface TimestampedItem {

    val content: User2?
    val authorName: String?
    val isTimestampVisible: Boolean

    object TimestampedItemDefaults {

        /**
         * Returns the formatted timestamp label,
         * or null if creation time is unavailable or the timestamp is not visible.
         */
        fun TimestampedItem.formatTimestampLabel(context: Context): String? {
            // A label needs content, a creation time and visibility. If any of them is missing,
            // the result is null.
            val user = content ?: return null
            val creationTime = user.communityJoinDate ?: return null
            if (!isTimestampVisible) return null
            val timeAgo = TimeFormatter.formatElapsed(creationTime)
            // authorName goes into the format string as is, even when null.
            return context.resources.getString(StringRes.feed_item_timestamp_format, authorName, timeAgo)
        }

        /**
         * Returns View.VISIBLE if the timestamp should be shown, View.GONE otherwise.
         */
        fun TimestampedItem.getTimestampVisibility(): Int =
            if (isTimestampVisible) View.VISIBLE else View.GONE

        /**
         * Checks if this item has a positive content creation time and a non-empty name available.
         */
        fun TimestampedItem.hasAuthorAndTimestamp(): Boolean {
            // Zero or negative creation times count as missing here. formatTimestampLabel, by
            // contrast, accepts any non-null value.
            content?.communityJoinDate?.takeIf { it > 0 } ?: return false
            authorName?.takeIf { it.isNotEmpty() } ?: return false
            return true
        }
    }
}
