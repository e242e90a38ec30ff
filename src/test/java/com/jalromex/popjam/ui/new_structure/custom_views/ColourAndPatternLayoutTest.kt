/*
 * Checks which background colour the older colour and pattern layout paints. A layout built with
 * no saved choice gets one colour, and one built after a colour name is written to shared
 * preferences gets another, with its pattern layout as the first child.
 */
package com.jalromex.popjam.ui.new_structure.custom_views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import com.jalromex.popjam.JCApp
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older colour and pattern layout paints the profile colour the user picked, else the default blue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ColourAndPatternLayoutTest {

    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    /**
     * Throws ClassCastException if the background is anything other than a plain ColorDrawable.
     */
    private fun colourOf(layout: ColourAndPatternLayout) = (layout.background as ColorDrawable).color

    @Test
    fun paintsThePickedProfileColourElseTheDefault() {
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        assertEquals(Color.rgb(40, 90, 230), colourOf(ColourAndPatternLayout(app)))

        // commit() writes synchronously, so the layout built on the next line already sees the
        // saved name.
        app.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("JS_SP_COLOUR", "greenpaint").commit()
        val layout = ColourAndPatternLayout(app)

        assertEquals(Color.rgb(40, 180, 70), colourOf(layout))
        assertEquals(layout.patternLayout, layout.getChildAt(0))
    }
}
