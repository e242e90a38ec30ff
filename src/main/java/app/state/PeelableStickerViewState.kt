/*
 * Wraps a sticker attachment with optional tint and border styling, parsing its sticker URL on
 * construction.
 */
package app.state

import android.net.Uri
import app.alerts.model.Attachment

data class PeelableStickerViewState(
    val sticker: Attachment,
    val filterColor: Int? = null,
    val borderColor: Int? = null,
    val borderWidth: Float = 8F
) {
    val stickerUri = Uri.parse(sticker.stickerUrl)
}
