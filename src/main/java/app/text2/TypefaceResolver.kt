/*
 * A Compose font Typeface that can also produce an Android Typeface for a given weight, style and
 * synthesis.
 */
package app.text2

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Typeface as FontTypeface

interface TypefaceResolver : FontTypeface {
    fun resolve(fontWeight: FontWeight, fontStyle: Int, synthesis: Int): Typeface
}
