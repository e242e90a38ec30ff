package navigation

import android.content.Context
import android.widget.Toast
import app.core.LevelProgress
import com.jalromex.popjam.R

/** Where a tap on a level row leads: a short note of the level and what it unlocks. */
object LevelNavigation {
    fun openLevel(context: Context, level: LevelProgress) {
        val features = level.level.features.joinToString(", ") { level.getFeatureShortName(it) }
        val title = context.getString(R.string.level_display, level.levelIndex.toString())
        Toast.makeText(context, if (features.isEmpty()) title else "$title: $features", Toast.LENGTH_SHORT).show()
    }
}
