/*
 * Renders shared Compose components inside AppTheme on a Robolectric activity and reads back what
 * they show: the texts of a flair and of a dialog, the dialog's dismiss callback on back press,
 * and colours taken from the button colour sets. Each test calls setContent. Where a dialog must
 * appear or values are gathered during composition, the test idles the main looper before
 * asserting.
 */
package app.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import app.theme.ButtonStyles
import app.theme.followButtonColors
import app.theme.secondaryButtonColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.composeTexts
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {

    /**
     * setup() takes the activity through create, start and resume, so setContent composes on a
     * live window.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun flairShowsItsTextInsideTheTheme() {
        activity.setContent {
            AppTheme(darkTheme = false) {
                Flair(object : FlairValues {
                    override val backgroundColor = Color.Red
                    override val textColor = Color.White
                    override val text = "NEW"
                })
            }
        }
        // composeTexts collects the texts shown under the decor view. The flair shows only its own
        // text.
        assertEquals(listOf("NEW"), composeTexts(activity.window.decorView))
    }

    @Test
    fun dialogShowsTitleDescriptionActionsAndReportsDismiss() {
        // Counts onDismiss calls. The back press must trigger exactly one.
        var dismissed = 0
        activity.setContent {
            AppTheme(darkTheme = false) {
                PopjamDialog(
                    onDismiss = { dismissed++ },
                    title = { Text("Title") },
                    description = { Text("Body") },
                    actions = { Text("OK") },
                )
            }
        }
        // Runs pending main-thread work so the dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper()
        // Cast to ComponentDialog to reach its onBackPressedDispatcher.
        val dialog = ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
        assertTrue(dialog.isShowing)
        // The texts live in the dialog's own window, in title, description, actions order.
        assertEquals(listOf("Title", "Body", "OK"), composeTexts(dialog.window!!.decorView))

        dialog.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, dismissed)
    }

    @Test
    fun buttonColourSetsKeepTheirStateRules() {
        // Filled during composition and read only after the looper has been idled.
        val seen = mutableMapOf<String, Color>()
        activity.setContent {
            AppTheme(darkTheme = false) {
                val follow = ButtonStyles.followButtonColors()
                seen["followEnabled"] = follow.backgroundColor(true).value
                seen["followDisabled"] = follow.backgroundColor(false).value
                val secondary = ButtonStyles.secondaryButtonColors()
                seen["secondaryPressed"] = secondary.pressedColor().value
                seen["accent"] = AppTheme.colors.accent
            }
        }
        ShadowLooper.idleMainLooper()
        // The follow colours keep one background whether the button is enabled or not.
        assertEquals(seen["followEnabled"], seen["followDisabled"])
        // The secondary pressed colour is the theme accent at 20% alpha.
        assertEquals(seen["accent"]!!.copy(alpha = 0.2f), seen["secondaryPressed"])
    }
}
