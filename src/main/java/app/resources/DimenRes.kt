package app.resources

import com.jalromex.popjam.R

/**
 * Dimension ids of the sticker keyboard's pages.
 */
object DimenRes {
    const val stickerSpacing = R.dimen.sticker_spacing
}
