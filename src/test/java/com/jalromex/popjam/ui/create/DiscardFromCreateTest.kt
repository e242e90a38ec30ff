package com.jalromex.popjam.ui.create

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/**
 * Leaving the creation tool with a drawing by the back key asks first; its confirm button discards
 * the drawing and leaves the tool (the creation's handed-over bitmap is let go). With the text
 * drawer's options open, back first closes the drawer, then asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class DiscardFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aDrawingLeftByBackIsDiscardedOnceConfirmed() {
        noon.set()
        SignedInStart.signIn(server, "dis_1")
        val create = openCreationTool().second
        draw(create)
        create.onBackPressed()

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog() as Dialog
        assertEquals(create.getString(R.string.delete_creation), ask.findViewById<TextView>(R.id.text_view_title).text.toString())
        ask.findViewById<View>(R.id.button_yes).performClick()
        assertTrue(create.isFinishing)
        assertEquals(0, create.getCanvasState().get().getFreeDrawCount())
    }

    @Test
    fun backWithTheTextDrawersOptionsOpenClosesTheDrawerFirst() {
        noon.set()
        SignedInStart.signIn(server, "dis_2")
        val create = openCreationTool().second
        draw(create)
        // The text drawer, its text dialog put off, its colour tab's options opened.
        create.findViewById<View>(R.id.mTextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        create.findViewById<View>(R.id.mFontColourBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = create.findViewById<View>(R.id.mTextOptionsContainer)
        assertTrue(options.isShown)

        create.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(options.isShown)
        val ask = ShadowDialog.getLatestDialog() as Dialog
        assertEquals(create.getString(R.string.delete_creation), ask.findViewById<TextView>(R.id.text_view_title).text.toString())
    }
}
