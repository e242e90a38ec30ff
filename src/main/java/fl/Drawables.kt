package fl

import com.jalromex.popjam.R

/**
 * Placeholder and fallback art of the trending group tiles.
 */
object Drawables {
    const val placeholder_rounded = R.drawable.placeholder_rounded
    const val ic_rounded_group = R.drawable.ic_rounded_group
}
