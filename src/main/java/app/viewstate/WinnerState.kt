/*
 * Describes what the daily winner panel shows: nothing, an inactive feature, an announcement in
 * progress, a countdown, or the current winner. A companion helper measures the time left until a
 * fixed London-time cutoff, and the countdown states carry that remaining time. CurrentWinner
 * exposes the winning post and its author through the feed model interfaces, so shared feed views
 * can bind it.
 */
package app.viewstate

import android.view.View
import app.feed.model.EngagementCounted
import app.feed.model.ItemMediaSource
import app.feed.model.MediaUriSource
import app.feed.model.NameSource
import app.feed.model.TimestampedItem
import app.state2.FeedChallengeState
import java.time.Duration
import java.time.ZonedDateTime
import java.time.ZoneId

sealed class WinnerState {

    companion object {

        // Hour and minute (London time) at which the daily countdown ends
        private val countdownRange = 17 to 0

        /**
         * Measures from now, truncated to whole seconds, to today's 17:00 in London. After the
         * cutoff the result is negative, e.g. 16:59:50 gives 10000 and 17:00:03 gives -3000.
         */
        fun millisUntilDayEnd(): Long {
            val now = ZonedDateTime.now(ZoneId.of("Europe/London")).withNano(0)
            val end = now.withHour(countdownRange.first).withMinute(countdownRange.second).withSecond(0).withNano(0)
            return Duration.between(now, end).toMillis()
        }
    }

    object Unavailable : WinnerState()

    object Inactive : WinnerState()

    object Announcing : WinnerState()

    class CurrentWinner(
        private val state: FeedChallengeState,
        val communityName: String?,
        val isAnnounceWinner: Boolean
    ) : WinnerState(), EngagementCounted, MediaUriSource, NameSource, ItemMediaSource, TimestampedItem {
        /**
         * Prefers the rejam item when present and falls back to the item itself; content and ids
         * come from whichever one is chosen.
         */
        override val item = state.item?.rejam ?: state.item
        override val content = item?.user
        override fun getContent2() = content
        // The panel names the winner and says when they posted.
        override val authorName: String? get() = content?.name
        override val isTimestampVisible: Boolean get() = true
        val itemIdValue = item?.id ?: ""
        val entityIdValue = content?.id ?: ""
        private val hasAttachment = item?.richContent != null
        /**
         * Hidden when the author has no profile image, when no community name was given, or when
         * the item carries rich content; all three checks must pass for it to show.
         */
        val visibilityValue = if (content?.profileImage == null || communityName == null || hasAttachment) View.GONE else View.VISIBLE

        /**
         * Compares the constructor inputs only; item, content and visibility are derived from
         * them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentWinner) return false
            if (state != other.state) return false
            if (communityName != other.communityName) return false
            if (isAnnounceWinner != other.isAnnounceWinner) return false
            return true
        }

        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + (communityName?.hashCode() ?: 0)
            result = 31 * result + (if (isAnnounceWinner) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "CurrentWinner(state=$state, communityName=$communityName, announceWinner=$isAnnounceWinner)"
        }
    }

    /**
     * Equality includes the remaining time, so each new tick yields a state that compares unequal
     * to the previous one.
     */
    class LongCountdown(val remainingTime: Long) : WinnerState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LongCountdown) return false
            if (remainingTime != other.remainingTime) return false
            return true
        }

        override fun hashCode(): Int {
            return remainingTime.hashCode()
        }

        override fun toString(): String {
            return "LongCountdown(remainingTime=$remainingTime)"
        }
    }

    class ShortCountdown(val remainingTime: Long) : WinnerState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShortCountdown) return false
            if (remainingTime != other.remainingTime) return false
            return true
        }

        override fun hashCode(): Int {
            return remainingTime.hashCode()
        }

        override fun toString(): String {
            return "ShortCountdown(remainingTime=$remainingTime)"
        }
    }
}
