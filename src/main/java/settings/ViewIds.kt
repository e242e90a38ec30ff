package settings

import com.jalromex.popjam.R

/**
 * Resource ids of BioToolbar and UpdateBioActivity.
 */
object ViewIds {
    const val bioSpinner = R.id.bio_spinner
    const val submitButton = R.id.submit_button
    const val toolbar = R.id.toolbar
    const val updateBioView = R.id.update_bio_view
}
