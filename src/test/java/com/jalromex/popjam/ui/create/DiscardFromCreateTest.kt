package com.jalromex.popjam.ui.create

import android.app.Dialog
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/**
 * Leaving the creation tool with a drawing by the back key asks first; its confirm button discards
 * the drawing and leaves the tool (the creation's handed-over bitmap is let go).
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
}
