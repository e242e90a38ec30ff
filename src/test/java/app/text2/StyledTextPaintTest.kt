/*
 * Checks that applying a solid brush with an alpha factor to a StyledTextPaint sets the paint's
 * colour to the brush's red, green and blue with that alpha.
 */
package app.text2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyledTextPaintTest {

    private val paint = StyledTextPaint(0, 2f)

    @Test
    fun solidBrushSetsTheColourWithTheGivenAlpha() {
        paint.applyBrush(SolidColor(Color.Red), Size.Unspecified, 0.5f)
        // Shifting right by 24 keeps only the alpha byte. The next check masks the low 24 bits to
        // compare red, green and blue apart from it.
        assertEquals(Color.Red.copy(alpha = 0.5f).toArgb() ushr 24, paint.color ushr 24)
        assertEquals(Color.Red.toArgb() and 0xFFFFFF, paint.color and 0xFFFFFF)
    }
}
