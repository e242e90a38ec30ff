/*
 * Drives PaintPickerPagerAdapter over twenty default paints and records which PickerCallback
 * methods it calls, in order. onSizeChanged carries the pick. The tests check the colour reported,
 * the single selected paint, and how the first item is read with and without a clear option.
 */
package app.customise

import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.model.profile_customisation.PaintItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import picker.PickerCallback

@RunWith(RobolectricTestRunner::class)
class PaintPickerPagerAdapterTest {

    /**
     * Each callback appends a line naming itself and its value, so the order of calls can be
     * compared.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : PickerCallback {
        override fun onFontLoaded(fontId: String, typeface: Typeface) { calls += "font $fontId" }
        override fun onClearSelected() { calls += "clear" }
        override fun onColourPicked(colour: Int) { calls += "colour $colour" }
        override fun onPaintPicked(colour: Int) { calls += "paint $colour" }
    }
    private val paints = List(20) { PaintItemModel() }

    private fun picker(hasClearOption: Boolean) =
        PaintPickerPagerAdapter(ApplicationProvider.getApplicationContext(), paints, hasClearOption, callback)

    @Test
    fun pickReportsTheColourAndSelectsOnlyThatPaint() {
        // Arguments 1 and 3 land on paint 15. With the clear option, the pick is reported through
        // onColourPicked.
        picker(hasClearOption = true).onSizeChanged(1, 3)

        assertEquals(listOf("colour ${paints[15].colour}"), calls)
        // Every other paint is left unselected.
        assertEquals(listOf(15), paints.indices.filter { paints[it].isSelected })
    }

    @Test
    fun firstItemMeansClearOnlyWhenThePickerOffersIt() {
        // Both pickers share one calls list, so the expected list holds both results in call
        // order.
        picker(hasClearOption = true).onSizeChanged(0, 0)
        picker(hasClearOption = false).onSizeChanged(0, 0)

        // First item: clear when the picker offers it, otherwise paint 0 reported through
        // onPaintPicked.
        assertEquals(listOf("clear", "paint ${paints[0].colour}"), calls)
    }
}
