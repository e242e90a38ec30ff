/*
 * Contract for identifiable text items that expose visibility, activity and data, and that build a
 * themed spannable from resources.
 */
package app.viewstate

import android.content.res.Resources
import android.text.SpannableString
import app.feed4.Identifiable

interface TextItemViewState : Identifiable {

    val isVisible: Boolean
    val data: Any?
    val isActive: Boolean

    fun buildSpannable(resources: Resources, theme: Resources.Theme): SpannableString
}
