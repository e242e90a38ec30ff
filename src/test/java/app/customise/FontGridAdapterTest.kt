/*
 * Builds cells from FontGridAdapter for two fonts, the second one selected, and checks each cell's
 * label, selection bracket and tap report. The adapter is created with page 3, and each tap
 * appends that page with the cell's current index. A cell passed back as the convert view is
 * reused and rebound to the new font and index.
 */
package app.customise

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.jalromex.popjam.R
import com.jalromex.popjam.model.FontModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontGridAdapterTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val parent = FrameLayout(activity)
    /**
     * Tap reports as page and index pairs. Each test starts with an empty list because JUnit
     * creates a fresh instance per test.
     */
    private val taps = mutableListOf<Pair<Int, Int>>()

    /**
     * Gson builds the model from id and name only; isSelected is set afterwards.
     */
    private fun font(name: String, selected: Boolean) =
        Gson().fromJson("{\"id\":\"$name.ttf\",\"name\":\"$name\"}", FontModel::class.java)
            .also { it.isSelected = selected }

    private val fonts = listOf(font("Plain", false), font("Bold", true))
    private val adapter = FontGridAdapter(activity, fonts, 3) { page, index -> taps += page to index }

    @Test
    fun cellShowsTheFontAndReportsPageAndIndexOnTap() {
        // Index 1 is the selected Bold font, so its bracket shows.
        val cell = adapter.getView(1, null, parent)
        assertEquals("Bold", cell.findViewById<TextView>(R.id.textItem).text.toString())
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.mSelectedBracket).visibility)

        cell.performClick()
        assertEquals(listOf(3 to 1), taps)
    }

    @Test
    fun reusedCellIsReboundAndReportsItsNewIndex() {
        val cell = adapter.getView(1, null, parent)
        // Passing the old cell as convertView rebinds it to Plain at index 0.
        val reused = adapter.getView(0, cell, parent)

        assertSame(cell, reused)
        assertEquals("Plain", reused.findViewById<TextView>(R.id.textItem).text.toString())
        // Hidden but keeping its space, so the cell does not resize with the selection.
        assertEquals(View.INVISIBLE, reused.findViewById<View>(R.id.mSelectedBracket).visibility)
        // The tap now reports index 0, not the 1 the cell was first bound to.
        reused.performClick()
        assertEquals(listOf(3 to 0), taps)
    }
}
