/*
 * View ids from R.id, kept as const values that are inlined where used.
 */
package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of UpdateBioView.
 */
object ViewIds {
    const val bioInput = R.id.bio_input
    const val charCounter = R.id.char_counter
    const val errorBanner = R.id.error_banner
}
