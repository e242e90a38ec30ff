package app.feed.model

import app.alerts.model.User2
import app.resources.DrawableResources

/**
 * Provides an appropriate counter label resource based on engagement counts.
 *
 * Thresholds determine how to label high counts.
 */
interface EngagementCounted {

    val content: User2?

    /** The view states read the label as this property (see EngagementCountedDefaults). */
    val countLabelResource: Int get() = with(EngagementCountedDefaults) { getCountLabelResource() }

    object EngagementCountedDefaults {

        /**
         * Returns the drawable resource for the counter label, selected by count thresholds.
         */
        fun EngagementCounted.getCountLabelResource(): Int {
            val user = content ?: return DrawableResources.counter_number
            // Flags are checked before counts, so a flagged user never gets a count badge.
            // Thresholds run high to low: 7500 gives the 5k label, and 999 or no content gives
            // counter_number.
            val result = when {
                user.isStaff -> DrawableResources.counter_late_night
                user.isUltra -> DrawableResources.counter_on_books
                user.isPartner -> DrawableResources.counter_on_it
                user.followersCount >= 10000 -> DrawableResources.counter_higher_than_10k
                user.followersCount >= 5000 -> DrawableResources.counter_higher_than_5k
                user.followersCount >= 2000 -> DrawableResources.counter_higher_than_2k
                user.followersCount >= 1000 -> DrawableResources.counter_higher_than_1k
                else -> null
            }
            return result ?: DrawableResources.counter_number
        }
    }
}
