/*
 * Copies text to the system clipboard as a plain-text clip under a fixed label, replacing the
 * current primary clip.
 */
package app.platform

import android.content.ClipData
import android.content.ClipboardManager
import clipboard.ClipboardWriterApi

class ClipboardWriter(private val clipboardManager: ClipboardManager) : ClipboardWriterApi {
    override fun copyText(value: String) {
        val clip = ClipData.newPlainText("copied_label", value)
        clipboardManager.setPrimaryClip(clip)
    }

    companion object
}
