/*
 * Shows dialogs from DialogViews in a Robolectric activity wrapped in the AppCompat theme. It
 * clicks their buttons by view id and checks which callback ran and whether the dialog stayed
 * open. It then reads the texts filled into the game and opening-hours dialogs.
 */
package app.dialog2

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ViewIds

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
        androidx.appcompat.R.style.Theme_AppCompat
    )

    @Test
    fun okRunsItsActionAndDismisses() {
        var ok = 0
        var cancel = 0
        val dialog = DialogViews.showOkCancelDialog(context, { ok++ }, { cancel++ })
        dialog.show()

        dialog.findViewById<TextView>(ViewIds.okButton).performClick()

        // Read as one OK call and no cancel call; the dialog is then no longer showing.
        assertEquals(1 to 0, ok to cancel)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun setButtonActionKeepsTheDialogOpen() {
        var ok = 0
        val dialog = DialogViews.showOkPrimaryDialog(context) { ok++ }
        dialog.show()

        dialog.findViewById<TextView>(ViewIds.okButton).performClick()

        assertEquals(1, ok)
        // Unlike the OK/cancel dialog, this dialog's OK runs the action and leaves the dialog
        // showing.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun gameNameAndOpeningHoursFillTheirMessages() {
        val game = DialogViews.showGameNotInstalledDialog(context, "Roblox", null)
        assertTrue(game.findViewById<TextView>(ViewIds.bodyText).text.startsWith("Roblox"))

        // With both hours at 9, the message reads closed from 9:00 pm until 9:00 am, so the
        // closing hour is shown as pm and the opening hour as am.
        val hours = DialogViews.showOpeningHoursDialog(context, openingTime = 9, closingTime = 9)
        assertEquals("Closed from 9:00 pm until 9:00 am.", hours.findViewById<TextView>(ViewIds.openingHoursText).text.toString())
    }
}
