/*
 * Each launch request carries the activity to start from, plus the data for one kind of launch.
 * Every subclass overrides launchActivity with its own constructor value, and the activity getter
 * dispatches to that override.
 */
package app.navigation

import android.app.Activity
import android.graphics.Bitmap

sealed class LaunchRequest(open val launchActivity: Activity) {
    // The permission handler reads the activity to launch from as activity.
    val activity: Activity get() = launchActivity

    class GroupLaunch(
        val groupId: String,
        override val launchActivity: Activity,
    ) : LaunchRequest(launchActivity)

    class ActivityLaunch(
        override val launchActivity: Activity,
    ) : LaunchRequest(launchActivity)

    class ActionLaunch(
        override val launchActivity: Activity,
        val action: () -> Unit,
    ) : LaunchRequest(launchActivity)

    /**
     * bitmap may be null, while the feed item id and the daily-challenge flag are always given.
     */
    class FeedItemBitmapLaunch(
        val bitmap: Bitmap?,
        val feedItemId: String,
        val isDailyChallenge: Boolean,
        override val launchActivity: Activity,
    ) : LaunchRequest(launchActivity)

    class FeedItemLaunch(
        val feedItemId: String,
        val isDailyChallenge: Boolean,
        override val launchActivity: Activity,
    ) : LaunchRequest(launchActivity)
}
