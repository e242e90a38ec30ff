/*
 * Wraps an Android Typeface in a TypefaceSpan for styling text.
 */
package app.text2

import android.graphics.Typeface
import android.text.style.TypefaceSpan

internal object TypefaceSpanFactory {
    fun createSpan(
        typeface: Typeface
    ): TypefaceSpan = TypefaceSpan(typeface)
}
