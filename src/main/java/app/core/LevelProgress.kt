package app.core

import android.content.Context
import app.alerts.model.GroupSection
import com.jalromex.popjam.R
import numbers.NumberFormatter

/**
 * One level as the level list shows it: the followers it needs (its lower bound), what it
 * unlocks, and how far a follower count has come from the level below it. profileLevelLimit
 * holds every level's follower limit, in level order.
 */
class LevelProgress(val level: GroupSection, private val profileLevelLimit: List<Int>) {

    val levelIndex: Int get() = level.level

    val lowerBound: Int get() = level.followers

    val levelIconRes: Int get() = R.drawable.level_badge

    /** The follower limit of the level below this one, or 0 for the first level. */
    private val previousBound: Int
        get() = profileLevelLimit.filter { it < lowerBound }.maxOrNull() ?: 0

    fun getFormattedLowerBound(context: Context): String = formatter.format(lowerBound)

    /**
     * The app's string "feature_<name>" where it has one, else the name itself made readable
     * ("photo_upload" shows as "Photo upload").
     */
    fun getFeatureShortName(feature: String): String {
        val context = appContext
        val id = context?.resources?.getIdentifier("feature_$feature", "string", context.packageName) ?: 0
        return if (id != 0) context!!.getString(id)
        else feature.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
    }

    /** No feature has an icon of its own yet. */
    fun getFeatureIcon(feature: String): Int? = null

    /** Percent of the way from the level below to this level's lower bound, 0 to 100. */
    fun getProgressPercent(followerCount: Int): Int {
        val span = lowerBound - previousBound
        if (span <= 0) return if (followerCount >= lowerBound) 100 else 0
        return ((followerCount - previousBound) * 100 / span).coerceIn(0, 100)
    }

    companion object {
        private val formatter = NumberFormatter()
        private var appContext: Context? = null

        /** Called by the level screen before it builds its rows; keeps the app's context for names. */
        fun setup(context: Context) {
            appContext = context.applicationContext
        }
    }
}
