package com.jalromex.popjam.ui.create

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A text placed with the creation tool's text drawer, opened from the main tabs' create button, is
 * checked on the stand-in (precheckText); the words its list refuses come back starred out and the
 * placed text shows them so; the check is reported to the stand-in's analytics as the toxicity filter's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// In the creation tool's package, whose canvas state is package-private.
class ModerationFromPostTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aRefusedWordInAPlacedTextIsStarredOut() {
        noon.set()
        SignedInStart.signIn(server, "mod_text")
        val create = openCreationTool().second
        create.findViewById<View>(R.id.mTextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        allViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("you idiot")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tab stays locked until the check answers.
        val send = create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton
        idleUntil { send.visibility == View.VISIBLE }
        assertEquals(listOf("you *****"), create.getCanvasState().get().getTextOnImages())
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
                .any { it["name"]!!.jsonPrimitive.content == "toxicity_filter" && it["data"]!!.jsonObject["text"]!!.jsonPrimitive.content == "you *****" }
        }
    }
}
