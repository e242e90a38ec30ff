package com.jalromex.popjam.ui.create

import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.drawing.tool.PathTool
import backend.BackendRule
import com.evnofen.common.features.creationtool.textinput.CreationToolInputActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The main tabs' create button, under the program's own start: the post permission rule (posting
 * hours, then the safety dialog the first time) opens the creation tool; a drawing sent with a
 * caption from the tool's text input goes to the stand-in and shows in the user's home feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class CreateFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun aDrawingPostedFromTheCreateButtonShowsInTheHomeFeed() {
        // Posting is open from 6:00 to 23:00 device time: the device's zone puts now at noon.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        SignedInStart.signIn(server, "ann_1")
        val main = SignedInStart.openMainTabs()
        // The launcher starts the main tabs more than once; those starts are not this job's.
        while (shadowOf(main).nextStartedActivity != null) continue
        main.findViewById<View>(R.id.create_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first post attempt shows the safety dialog; its button goes on to the creation tool.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        val create = next(main, CreateActivity::class.java)

        val canvas = create.getCanvasState().get()
        canvas.setPaintTool(PathTool(create, Color.RED, 6f, 1, 1f))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 50f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, 50f, 0))
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        // Send asks for the caption (and a group) in the tool's text input, whose result posts.
        val input = next(create, CreationToolInputActivity::class.java)
        val asked = shadowOf(create).nextStartedActivityForResult
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("my first post")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        assertTrue(input.isFinishing)
        shadowOf(create).receiveResult(asked.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)

        // The stand-in's answer closes the tool and puts the post at the top of the home feed.
        idleUntil { create.isFinishing }
        idleUntil { "my first post" in shown(main.window.decorView) }
        assertEquals(listOf("ann_1", "my first post"), shown(main.window.decorView).let { it.subList(it.indexOf("ann_1"), it.indexOf("ann_1") + 2) })
    }

    private fun shown(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
}
