package dimens

import com.jalromex.popjam.R

/**
 * Resource ids of ProfileView.
 */
object DimenRes {
    const val gridSpacing = R.dimen.grid_spacing
}
