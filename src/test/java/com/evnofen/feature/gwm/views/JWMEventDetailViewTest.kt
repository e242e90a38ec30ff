/*
 * Renders JWMEventDetailView and JWMEventSubDetailItemView directly in a Robolectric activity and
 * checks their views after each render call. The first test feeds a loading state, then a loaded
 * event a day and an hour ahead, checking the countdown container, the send button and the
 * countdown's unit text, and that a tap on the button reaches the interactor. The interactor is a
 * dynamic proxy that only records method names, so the calls list shows which interactor methods
 * the view invoked, in order. The second test renders a row with a link, then without one, and
 * checks the title colour returns to its inflated value.
 */
package com.evnofen.feature.gwm.views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.events.viewstate.DAY
import app.events.viewstate.HOUR
import app.events.viewstate.JWMEventDetailViewState
import app.events.viewstate.JWMEventDetailViewStateResources
import app.events.viewstate.JWMEventSubDetailItemViewState
import app.events.viewstate.JWMEventViewStateResources
import app.events.viewstate.NOW
import app.events.viewstate.event
import app.state2.EvdaZoEventState
import com.jalromex.popjam.R
import java.lang.reflect.Proxy
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The event detail shows an event that has not started: while it loads, no countdown and no
 * register button; once loaded, the countdown in days and the register button, whose tap reaches
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
class JWMEventDetailViewTest {

    private val calls = mutableListOf<String>()
    /**
     * Records each call's method name, ignores its arguments and returns null.
     */
    private val interactor = Proxy.newProxyInstance(
        JWMEventDetailView.JWMEventDetailInteractor::class.java.classLoader,
        arrayOf(JWMEventDetailView.JWMEventDetailInteractor::class.java),
    ) { _, method, _ -> calls += method.name; null } as JWMEventDetailView.JWMEventDetailInteractor

    @Test
    fun anUpcomingEventShowsItsCountdownAndRegisterButtonOnceLoaded() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view is inflated under a MaterialComponents theme rather than the bare activity's
        // own theme.
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val view = JWMEventDetailView(context).apply { interactor = this@JWMEventDetailViewTest.interactor }
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 2000))
        // The date and zone are fixed, so the countdown depends only on the event's time relative
        // to NOW, read in UTC.
        fun viewState(state: EvdaZoEventState) = JWMEventDetailViewState(
            state, JWMEventDetailViewStateResources(activity), JWMEventViewStateResources(activity),
            Date(NOW), TimeZone.getTimeZone("UTC"),
        )
        val countdown = view.findViewById<View>(R.id.date_container)
        val register = view.findViewById<View>(R.id.send_button)

        // A loading state without an event hides both views; they are checked with no looper idle
        // in between.
        view.render(viewState(EvdaZoEventState("e1", isLoading = true)))
        assertEquals(View.GONE, countdown.visibility)
        assertEquals(View.GONE, register.visibility)

        view.render(viewState(EvdaZoEventState("e1", event = event("e1", NOW + DAY + HOUR))))
        // Idles the main looper so work posted by the render has run before visibility and text
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals(View.VISIBLE, register.visibility)
        // More than a day ahead, the countdown's first unit is days.
        assertEquals(activity.getString(R.string.jwm_countdown_days), view.findViewById<TextView>(R.id.title_text).text.toString())

        register.performClick()
        // The list holds only this call, so the tap invoked onPrimaryButtonClicked once and
        // neither render called any interactor method.
        assertEquals(listOf("onPrimaryButtonClicked"), calls)
    }

    @Test
    fun aRowReusedForAPlainTitleDropsTheLinkColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val row = JWMEventSubDetailItemView(activity)
        val title = row.findViewById<TextView>(R.id.body_text)
        // The colour read right after inflation is the baseline the reused row must return to.
        val plainColour = title.currentTextColor
        fun item(link: String?) = JWMEventSubDetailItemViewState(
            android.R.drawable.ic_menu_info_details, "Play", link, null,
            JWMEventSubDetailItemViewState.SubItemType.Game, true,
        )

        // The same row is rendered with a link first, then for the same item without one.
        row.render(item("https://example.invalid/game"))
        row.render(item(null))

        assertEquals(plainColour, title.currentTextColor)
    }
}
