/*
 * Renders the video announcement view from a state object. It checks that the title and body land
 * in their text views, and that the visible flag switches the left panel between VISIBLE and GONE.
 */
package com.evnofen.util.video.player.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.state.VideoAnnouncementViewState
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoAnnouncementViewTest {

    /**
     * The sticker lists are left empty, so the only inputs under test are the visible flag and the
     * two texts.
     */
    private fun state(visible: Boolean) = VideoAnnouncementViewState().apply {
        this.visible = visible
        title = "Collect them all"
        body = "Watch to the end"
        collectedStickers = emptyList()
        stickersToBeCollected = emptyList()
    }

    /**
     * Built from the application context and an empty Robolectric attribute set, outside any
     * activity.
     */
    private fun view() = VideoAnnouncementView(
        ApplicationProvider.getApplicationContext<Context>(),
        Robolectric.buildAttributeSet().build()
    )

    @Test
    fun showsTheAnnouncementTextsAndItsStickerRowWhenVisible() {
        val view = view()
        view.render(state(visible = true))

        assertEquals("Collect them all", view.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Watch to the end", view.findViewById<TextView>(R.id.subtitleText).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<LinearLayout>(R.id.leftPanel).visibility)
    }

    @Test
    fun hidesTheStickerRowWhenNotVisible() {
        val view = view()
        // Rendering a hidden state hides the panel; the texts are not asserted in this case.
        view.render(state(visible = false))

        assertEquals(View.GONE, view.findViewById<LinearLayout>(R.id.leftPanel).visibility)
    }
}
