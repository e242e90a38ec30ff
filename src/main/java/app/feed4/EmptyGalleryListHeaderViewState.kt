/*
 * Header text item for an empty gallery list. It is always visible and carries no data. It renders
 * its text as a spannable with no styling, ignoring the resources and theme it is given.
 */
package app.feed4

import android.content.res.Resources
import android.text.SpannableString
import app.viewstate.TextItemViewState

data class EmptyGalleryListHeaderViewState(
    override val id: String = "",
    override val isActive: Boolean = false,
    private val text: String = ""
) : TextItemViewState {
    override val data: Any? = null

    override val isVisible
        get() = true

    override fun buildSpannable(resources: Resources, theme: Resources.Theme): SpannableString {
        return SpannableString.valueOf(text)
    }
}
