package com.evnofen.feature.gwm.views

import androidx.activity.ComponentActivity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.Poll
import app.events.viewstate.DAY
import app.events.viewstate.HOUR
import app.events.viewstate.JWMCalendarViewState
import app.events.viewstate.JWMEventViewStateResources
import app.events.viewstate.NOW
import app.events.viewstate.event
import app.state2.EventsCalendarState
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.TimeZone

/**
 * The calendar list renders a day's section (header, hero card, the day's events), counts the
 * events shown, and a tap on the hero card asks for that event's detail.
 */
@RunWith(RobolectricTestRunner::class)
class JWMCalendarViewTest {

    private val opened = mutableListOf<List<String>>()
    private val interactor = object : JWMCalendarView.CalendarInteractor {
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun onGroupAction(groupId: String, actionId: String, actionType: String, data: String) {
            opened += listOf(groupId, actionId, actionType, data)
        }
        override fun onOpenGame(videoUrl: String) {}
        override fun onOpenVideo(eventState: Poll?) {}
    }

    @Test
    fun sectionRendersHeroAndEventsAndHeroTapOpensTheEvent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val view = JWMCalendarView(context, null).apply { interactor = this@JWMCalendarViewTest.interactor }
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 5000))
        val state = EventsCalendarState(
            items = mapOf("2026-12-17" to listOf(event("hero", NOW + DAY + HOUR), event("next", NOW + DAY + 2 * HOUR)))
        )
        view.render(JWMCalendarViewState(JWMEventViewStateResources(activity), state, Date(NOW), TimeZone.getTimeZone("UTC")))
        shadowOf(Looper.getMainLooper()).idle()

        val list = findList(view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // "Upcoming", the day's header, the hero card and the day's other event in the list below it.
        assertEquals(4, list.adapter!!.itemCount)
        // The hero counts as event 1, the first of the list below it as event 2.
        assertEquals(2, view.totalNumberEventsViewed)

        val hero = (0 until list.childCount).map { list.getChildAt(it) }.first { it is JWMCalendarHeroEventView }
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it is JWMCalendarEventView }
        fun View.at(id: Int) = findViewById<View>(id)
        // The hero's time stands under its host name, its link label beside its icon; the card's countdown under its calendar name.
        assertTrue(hero.at(R.id.title_text).top >= hero.at(R.id.badge_text).bottom)
        assertTrue(hero.at(R.id.left_label).left >= hero.at(R.id.left_icon).right)
        assertTrue(card.at(R.id.timer_text).top >= card.at(R.id.subtitle_text).bottom)
        hero.findViewById<View>(com.jalromex.popjam.R.id.image_view).performClick()
        assertEquals(listOf(listOf("hero", "u1", "fhero", "host")), opened)
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
