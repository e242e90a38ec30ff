/*
 * Sets modes on the older create tab bar and taps one of its tabs, logging each callback the bar
 * sends to a recording listener. The log and the selected state of the buttons are then checked.
 * Each mode change reaches the listener, but the highlight moves only on DRAW or a tap.
 */
package com.jalromex.popjam.ui.new_structure.custom_views

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import callback.PlaybackCallbacks
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreationMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older tab bar: a mode set by the screen moves the highlight only for DRAW. */
@RunWith(RobolectricTestRunner::class)
class CreateTabViewTest {

    /**
     * Turns each callback into a short label, so one list keeps their order: onMuteChanged becomes
     * camera, onPlay becomes draw, onFullscreenChanged becomes sticker and onClose becomes text.
     */
    private class Recorder : PlaybackCallbacks {
        val calls = mutableListOf<String>()
        override fun onMuteChanged(on: Boolean) { calls += "camera:$on" }
        override fun onPlay() { calls += "draw" }
        override fun onFullscreenChanged(fullscreen: Boolean) { calls += "sticker:$fullscreen" }
        override fun onClose() { calls += "text" }
    }

    @Test
    fun settingTheModeTellsTheScreenAndOnlyDrawMovesTheHighlight() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The AppCompat theme wrapper lets the bar's themed children inflate from a bare
        // application context.
        val view = CreateTabView(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
        val recorder = Recorder()
        view.setCreateTabListener(recorder)
        fun tab(id: Int) = view.findViewById<ImageButton>(id)

        view.setMode(CreationMode.TEXT)
        assertEquals(CreationMode.TEXT, view.mode)
        assertTrue(tab(R.id.drawButton).isSelected)
        assertFalse(tab(R.id.mTextButton).isSelected)

        tab(R.id.stickerButton).performClick()
        view.setMode(CreationMode.CAMERA_AND_PHOTOS)
        assertTrue(tab(R.id.stickerButton).isSelected)
        view.setMode(CreationMode.DRAW)

        // One entry per step, in order: TEXT mode, the sticker tap, CAMERA_AND_PHOTOS mode, then
        // DRAW.
        assertEquals(listOf("text", "sticker:false", "camera:false", "draw"), recorder.calls)
        assertEquals(CreationMode.DRAW, view.mode)
        assertTrue(tab(R.id.drawButton).isSelected)
        assertFalse(tab(R.id.stickerButton).isSelected)
    }
}
