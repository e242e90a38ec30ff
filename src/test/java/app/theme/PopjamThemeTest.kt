/*
 * Renders composables inside PopjamTheme on a Robolectric activity and reads back what they
 * produce. It checks the canvas colour picked for light and dark mode, and the texts that
 * TextTitle, TextBody2 and Pill show. JUnit builds a new instance of the class for each test, so
 * each test gets its own activity. Within a test, each setContent replaces whatever the activity
 * showed before.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.components.Pill
import app.components.TextBody2
import app.components.TextTitle
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.composeTexts

@RunWith(RobolectricTestRunner::class)
class PopjamThemeTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun shownTexts(): List<String> = composeTexts(activity.window.decorView)

    /**
     * Reads the canvas colour from inside the composition by writing it into a local var that the
     * lambda captures.
     */
    private fun canvasIn(darkTheme: Boolean): Color {
        var canvas = Color.Unspecified
        activity.setContent {
            PopjamTheme(darkTheme = darkTheme) { canvas = PopjamTheme.colors.getCanvas() }
        }
        // Idling the main looper makes sure the composition has run before canvas is read. Without
        // it the function could return Color.Unspecified.
        ShadowLooper.idleMainLooper()
        return canvas
    }

    @Test
    fun themePicksThePaletteOfTheMode() {
        // Both calls use the same activity, so the second setContent replaces the light content
        // before the dark canvas is read.
        assertEquals(lightColors().getCanvas(), canvasIn(darkTheme = false))
        assertEquals(darkColors().getCanvas(), canvasIn(darkTheme = true))
    }

    @Test
    fun textComponentsShowTheirTextInsideTheTheme() {
        activity.setContent {
            PopjamTheme(darkTheme = false) {
                TextTitle(text = "Title")
                TextBody2(text = "Body")
            }
        }
        // Expects Title before Body, the order in which they were composed.
        assertEquals(listOf("Title", "Body"), shownTexts())
    }

    @Test
    fun pillShowsItsLabelAfterTheIcon() {
        activity.setContent {
            PopjamTheme(darkTheme = false) {
                Pill(onClick = {}, text = "Games", selected = true, iconRes = R.drawable.pop_tart_close_icon)
            }
        }
        // single() fails unless exactly one text is found. endsWith lets the found text carry
        // content before the label, which the test name places after the icon.
        assertTrue(shownTexts().single().endsWith("Games"))
    }
}
