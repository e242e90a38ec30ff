/*
 * Holds two R.string ids under camel-case names, with no logic.
 */
package settings

import com.jalromex.popjam.R

/**
 * Resource ids of UpdateBioActivity.
 */
object StringRes {
    const val bioUpdatedText = R.string.bio_updated_text
    const val updateBioTitleText = R.string.update_bio_title_text
}
