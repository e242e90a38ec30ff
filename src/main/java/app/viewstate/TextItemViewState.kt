package app.viewstate

import android.content.res.Resources
import android.text.SpannableString
import app.feed4.Identifiable

interface TextItemViewState : Identifiable {

    fun isVisible(): Boolean
    val data: Any?
    val isActive: Boolean

    /**
     * Resources and theme may be null, and null is an allowed result.
     */
    fun buildSpannable(resources: Resources?, theme: Resources.Theme?): SpannableString?
}
