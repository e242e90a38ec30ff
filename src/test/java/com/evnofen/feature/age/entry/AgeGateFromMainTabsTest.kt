package com.evnofen.feature.age.entry

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import com.shawnlin.numberpicker.NumberPicker
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The age gate as the main tabs open it (they do so, not to be dismissed, while the user's graduation
 * flag is unknown): the age the user turns the picker to is the one the stand-in keeps, and the
 * screen then closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AgeGateFromMainTabsTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun theAgePickedOnTheGateIsTheAgeTheStandInKeeps() {
        SignedInStart.signIn(server, "ann_age")
        val main = SignedInStart.openMainTabs()
        main.navigationCoordinator.showQuavoLinScreen(main, false, true)
        @Suppress("UNCHECKED_CAST")
        val gate = next(main, Class.forName("com.evnofen.feature.age.entry.QuavoLinActivity") as Class<Activity>)
        // Its terms line shows the legal text, whose link opens the privacy policy.
        gate.findViewById<View>(QuavoLinIds.subtitleText).performClick()
        val legal = gate.findViewById<TextView>(QuavoLinIds.highlightText)
        idleUntil { legal.isVisible }
        assertEquals("Read our privacy policy.", legal.text.toString())
        (legal.text as Spanned).getSpans(0, legal.length(), ClickableSpan::class.java).single().onClick(legal)
        val page = next(gate, StandardWebViewActivity::class.java)
        assertEquals("https://legal.example.invalid/privacy", shadowOf(page.findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
        // The user turns the picker's wheel to 13 (as its scrolling does: the value set, listeners told) and submits.
        val picker = gate.findViewById<NumberPicker>(QuavoLinIds.numberPicker)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, picker.displayedValues.indexOf("13") + picker.minValue, true)
        val submit = gate.findViewById<View>(QuavoLinIds.submitButton)
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { gate.isFinishing }
        val id = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_age"); put("password", "secret") })
            .jsonObject["userId"]!!.jsonPrimitive.content
        assertEquals("13", server.backend.call("GET", "users/$id").jsonObject["age"]?.jsonPrimitive?.content)
    }
}
