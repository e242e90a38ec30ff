/*
 * Describes one search result row's id, text, image and payload; hasIcon is true only when iconRes
 * is overridden with a non-null value.
 */
package app.search

import android.net.Uri
import android.text.SpannableString

interface ResultItem {
    val id: String
    val text: SpannableString?
    val titleRes: Int?
    val imageUri: Uri?
    val fallbackUrl: String?
    val item: Any?

    val iconRes: Int?
        get() = null

    val hasIcon: Boolean
        get() = iconRes != null
}
