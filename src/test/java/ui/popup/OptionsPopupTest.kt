/*
 * Builds a popup holding one option over a bare activity, shows it anchored to a frame that is the
 * activity's content, and clicks the option through its ListView. The test checks that one click
 * runs the option's action once and closes the popup. It then shows the popup again, looks the
 * list up afresh and clicks once more, expecting the counter to reach 2.
 */
package ui.popup

import android.widget.FrameLayout
import android.widget.ListView
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ids.R

/** The options popup lists its options over the screen; picking one runs it and closes the popup. */
@RunWith(RobolectricTestRunner::class)
class OptionsPopupTest {

    @Test
    fun pickingAnOptionRunsItAndCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }
        var ran = 0
        val popup = OptionsPopupFactory.createWithOption(activity, object : OptionsPopup.Option {
            override val icon = R.drawable.placeholder_bar
            override val text = R.string.user_groups_join_add
            // Each run of the action bumps the counter: 1 after the first click, 2 after the
            // second.
            override val action = { ran++; Unit }
        })

        popup.show(anchor)
        val list = popup.contentView.findViewById<ListView>(R.id.option_list)
        // populateItems makes Robolectric's shadow lay out the adapter's rows as children, so
        // getChildAt(0) has a row view to hand to performItemClick.
        shadowOf(list).populateItems()
        assertTrue(popup.isShowing)
        assertEquals(1, list.adapter.count)

        list.performItemClick(list.getChildAt(0), 0, 0)

        assertEquals(1, ran)
        assertFalse(popup.isShowing)

        // Shown again, the new list is the one that gets the options.
        popup.show(anchor)
        // The list is found again after the second show instead of reusing list, so the click goes
        // to whichever list the popup holds now.
        val again = popup.contentView.findViewById<ListView>(R.id.option_list)
        shadowOf(again).populateItems()
        again.performItemClick(again.getChildAt(0), 0, 0)
        assertEquals(2, ran)
    }
}
