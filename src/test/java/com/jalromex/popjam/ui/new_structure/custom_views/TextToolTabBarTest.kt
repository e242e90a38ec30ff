/*
 * Taps the text tool's tabs in turn with a recording listener attached, then checks the order of
 * callbacks and which tab is left selected. Each tab's callback carries whether that tab was
 * already selected. The keyboard tab clears every selection.
 */
package com.jalromex.popjam.ui.new_structure.custom_views

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import callback.ControlsListener
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextToolTabBarTest {

    /** Records what the text tool's bar tells its listener, in order. */
    private class Recorder : ControlsListener {
        val calls = mutableListOf<String>()
        /**
         * The labels map setCtaEnabled to colour, setCloseEnabled to font and setSkipEnabled to
         * background, which are the labels the assertion expects for each tab.
         */
        override fun onFinished() { calls += "keyboard" }
        override fun setCtaEnabled(enabled: Boolean) { calls += "colour:$enabled" }
        override fun setCloseEnabled(enabled: Boolean) { calls += "font:$enabled" }
        override fun setSkipEnabled(enabled: Boolean) { calls += "background:$enabled" }
    }

    @Test
    fun tappingATabSelectsItAloneAndTellsWhetherItWasAlreadySelected() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val bar = TextToolTabBar(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
        val recorder = Recorder()
        bar.setListener(recorder)
        fun tab(id: Int) = bar.findViewById<ImageView>(id)

        tab(R.id.mFontButton).performClick()
        // The second tap on the same tab reports true, because the first tap left it selected.
        tab(R.id.mFontButton).performClick()
        tab(R.id.mFontColourBtn).performClick()
        tab(R.id.mFontBgColourBtn).performClick()
        assertTrue(tab(R.id.mFontBgColourBtn).isSelected)
        assertFalse(tab(R.id.mFontButton).isSelected)
        tab(R.id.mKeyboardBtn).performClick()

        assertEquals(listOf("font:false", "font:true", "colour:false", "background:false", "keyboard"), recorder.calls)
        // After the keyboard tap, none of the four tabs stays selected, the keyboard tab included.
        listOf(R.id.mKeyboardBtn, R.id.mFontButton, R.id.mFontColourBtn, R.id.mFontBgColourBtn)
            .forEach { assertFalse(tab(it).isSelected) }
    }
}
