/*
 * Binds OptionAdapter by hand with two GroupCreateOption entries and checks that a row shows its
 * option's label and that a click runs that option's lambda.
 */
package app.groups

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group options sheet shows one row per option, labelled by it, that runs the option's action. */
@RunWith(RobolectricTestRunner::class)
class OptionAdapterTest {

    @Test
    fun eachRowShowsItsOptionAndRunsItsAction() {
        val picked = mutableListOf<String>()
        val options = listOf(
            GroupCreateOption(R.drawable.feed_button_icon_default, R.string.feed_type_group) { picked += "group" },
            GroupCreateOption(R.drawable.feed_button_icon_game, R.string.feed_type_game) { picked += "game" },
        )
        val adapter = OptionAdapter(options)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())

        // One holder, created with view type 0, is bound to position 1, so it becomes the game
        // row.
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()

        assertEquals(2, adapter.itemCount)
        // The label comes from the option's string resource, here feed_type_game.
        assertEquals("Game", row.itemView.findViewById<android.widget.TextView>(R.id.option_text).text.toString())
        // Only the bound option's action ran; the other lambda was never called.
        assertEquals(listOf("game"), picked)
    }
}
