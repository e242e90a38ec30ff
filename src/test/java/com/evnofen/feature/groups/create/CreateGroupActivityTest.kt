package com.evnofen.feature.groups.create

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import backend.Backend
import backend.BackendRule
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.custom_views.CreateTabView
import java.net.URL
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The create group screen, started by its own intent (nothing in the program opens it), against the
 * stand-in: with a category and a cover, a name the stand-in's check finds free may be created, an
 * empty one may not; the invite dialog's OK creates the group there, with the drawn cover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class CreateGroupActivityTest {
    companion object {
        private var offset = 0L
        private const val DAY = 24 * 60 * 60 * 1000L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * DAY))
    }

    @Test
    fun anEmptyNameIsRefusedAndAGoodOneMakesTheGroupOnTheStandIn() {
        // A two-day-old account may create a group.
        offset = -2 * DAY
        SignedInStart.signIn(server, "ann_cg")
        offset = 0
        val main = SignedInStart.openMainTabs()
        val form = Robolectric.buildActivity(CreateGroupActivity::class.java, Intent(main, CreateGroupActivity::class.java)).setup().get()
        assertEquals("Create a group", form.findViewById<TextView>(R.id.title_text_id).text.toString())
        val category = form.findViewById<AutoCompleteTextView>(R.id.form_auto_complete_field)
        idleUntil { category.adapter?.count == 5 }
        // Its list's first row (Art) is tapped.
        category.showDropDown()
        val rows = ShadowListPopupWindow.getLatestListPopupWindow()
        idleUntil { rows.listView?.childCount ?: 0 > 0 }
        rows.performItemClick(0)
        form.findViewById<View>(R.id.form_icon_image).performClick()
        next(form, CreateActivity::class.java).findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        val name = form.findViewById<ValidatedEditText>(R.id.form_name_input)
        val create = form.findViewById<View>(R.id.form_submit_button)
        name.setText("Skaters")
        idleUntil { create.isEnabled }
        name.setText("")
        idleUntil { !create.isEnabled && name.validationState == ValidatedEditText.ValidationState.Neutral }
        name.setText("Skaters")
        idleUntil { create.isEnabled }
        create.performClick()
        SignedInStart.confirmDialog()
        idleUntil { form.isFinishing }
        val made = server.backend.call("POST", "communities/searchByName", body = buildJsonObject { put("communityName", "Skaters") }).jsonObject
        assertEquals("Art", made["category"]!!.jsonPrimitive.content)
        // The cover drawn in the creation tool (its JPEG export) is the new group's image there.
        val cover = URL(made["imageSrc"]!!.jsonPrimitive.content).readBytes()
        assertEquals(listOf(0xFF, 0xD8), cover.take(2).map { it.toInt() and 0xFF })
    }
}
