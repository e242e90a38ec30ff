package stickers

import com.jalromex.popjam.R

/**
 * Resource ids of StickerKeyboardView.
 */
object StickerKeyboardLayout {
    const val KEYBOARD = R.layout.keyboard
}
