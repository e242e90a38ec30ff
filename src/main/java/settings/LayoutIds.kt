package settings

import com.jalromex.popjam.R

/**
 * Resource ids of BioToolbar and UpdateBioActivity.
 */
object LayoutIds {
    const val activityUpdateBio = R.layout.activity_update_bio
    const val bioToolbar = R.layout.bio_toolbar
    const val updateBioView = R.layout.update_bio_view
}
