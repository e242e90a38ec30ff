/*
 * Checks the creation tab bar: tapping a tab button or setting a mode changes the view's mode,
 * selects one button and reports one callback to the listener. The callbacks are logged as strings
 * in call order, so one list comparison checks both which callbacks fired and their order. Another
 * test covers the send button, which starts disabled, is enabled on request and is hidden while
 * loading.
 */
package com.jalromex.popjam.ui.custom_views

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

@RunWith(RobolectricTestRunner::class)
class CreateTabViewTest {

    /** Records what the tab bar tells the creation screen, in order. */
    private class Recorder : PlaybackCallbacks {
        /**
         * Each PlaybackCallbacks method is logged under the tab it stands for here. Mute is logged
         * as camera and keeps its flag, play as draw, fullscreen as sticker and keeps its flag,
         * and close as text.
         */
        val calls = mutableListOf<String>()
        override fun onMuteChanged(on: Boolean) { calls += "camera:$on" }
        override fun onPlay() { calls += "draw" }
        override fun onFullscreenChanged(fullscreen: Boolean) { calls += "sticker:$fullscreen" }
        override fun onClose() { calls += "text" }
    }

    private fun tabs(): CreateTabView {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The view is built on the application context wrapped in an AppCompat theme, so theme
        // attributes resolve when it inflates its layout.
        return CreateTabView(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
    }

    @Test
    fun tappingATabSwitchesTheModeAndTellsTheScreen() {
        val view = tabs()
        val recorder = Recorder()
        view.setCreateTabListener(recorder)

        // Every tap below is a plain tap, so the camera and sticker callbacks carry false; only
        // the advanced modes in the next test pass true.
        view.findViewById<ImageButton>(R.id.cameraButton).performClick()
        assertEquals(CreationMode.CAMERA_AND_PHOTOS, view.mode)
        view.findViewById<ImageButton>(R.id.mTextButton).performClick()
        assertEquals(CreationMode.TEXT, view.mode)
        view.findViewById<ImageButton>(R.id.stickerButton).performClick()
        view.findViewById<ImageButton>(R.id.drawButton).performClick()

        assertEquals(listOf("camera:false", "text", "sticker:false", "draw"), recorder.calls)
        // Only the last tapped button stays selected; the earlier camera selection is cleared.
        assertTrue(view.findViewById<ImageButton>(R.id.drawButton).isSelected)
        assertFalse(view.findViewById<ImageButton>(R.id.cameraButton).isSelected)
    }

    @Test
    fun gifAndUploadModesOpenTheirTabAdvanced() {
        val view = tabs()
        val recorder = Recorder()
        view.setCreateTabListener(recorder)

        // GIF reports the sticker tab with true and UPLOAD_IMAGE reports the camera tab with true.
        // After both calls the camera button is selected and the sticker button is not.
        view.setMode(CreationMode.GIF)
        view.setMode(CreationMode.UPLOAD_IMAGE)

        assertEquals(listOf("sticker:true", "camera:true"), recorder.calls)
        assertTrue(view.findViewById<ImageButton>(R.id.cameraButton).isSelected)
        assertFalse(view.findViewById<ImageButton>(R.id.stickerButton).isSelected)
    }

    @Test
    fun sendStaysDisabledUntilAllowedAndLoadingHidesIt() {
        val view = tabs()
        // The send button starts disabled until setSendButtonState(true).
        assertFalse(view.sendButton.isEnabled)
        view.setSendButtonState(true)
        assertTrue(view.sendButton.isEnabled)

        view.showLoading()
        // Loading makes the button INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(android.view.View.INVISIBLE, view.sendButton.visibility)
        view.hideLoading()
        assertEquals(android.view.View.VISIBLE, view.sendButton.visibility)
    }
}
