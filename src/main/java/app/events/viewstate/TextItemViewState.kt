/*
 * Builds a SpannableString from nullable text, attaching a clickable span for each link whose
 * range fits the text; a click hands the link's url to the caller's handler.
 */
package app.events.viewstate

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.alerts.model.MediaItem

/*
 Text with clickable links, used for the poll detail description and title.
 */
data class TextItemViewState(
    private val text: String?,
    private val links: List<MediaItem>
) : Comparable<TextItemViewState> {
    fun buildSpannableText(urlHandler: (String) -> Unit): SpannableString {
        return SpannableString(text.orEmpty()).apply {
            links.forEach { textLink ->
                if (isLinkInRange(textLink)) {
                    setSpan(
                        createClickableSpan(textLink, urlHandler),
                        textLink.start,
                        textLink.start + textLink.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Skips links ending past the text, on which setSpan would throw; a null text makes every link
     * skip, leaving an empty string.
     */
    private fun isLinkInRange(textLink: MediaItem) =
        text != null && textLink.start + textLink.length <= text.length

    private fun createClickableSpan(textLink: MediaItem, urlHandler: (String) -> Unit): ClickableSpan =
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline the base span adds while keeping its link color.
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                urlHandler(textLink.url)
            }
        }

    /**
     * Returns 0 only when both text and links are equal, and 1 otherwise.
     */
    override fun compareTo(other: TextItemViewState): Int {
        return if (text != other.text || links != other.links) 1 else 0
    }
}
