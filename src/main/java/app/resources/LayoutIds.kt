package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of UpdateBioView.
 */
object LayoutIds {
    const val updateBioView = R.layout.update_bio_view
}
