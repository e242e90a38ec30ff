/*
 * Parses an HTML string into styled text, using legacy mode on API 24 and up.
 */
package app.text

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}
