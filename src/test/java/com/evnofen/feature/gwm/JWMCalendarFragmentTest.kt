/*
 * Builds the events calendar fragment in a Robolectric activity, feeding it through the same
 * component lookup it uses in the app. Host returns a Screen component, whose fragment-component
 * builder yields a Calendar component; its injection sets real calendar and featured view models
 * over the app store, a fake paged repository and a fixed clock, plus recording proxies for the
 * navigator and ValreLio. Because every coroutine runs on an unconfined dispatcher, loads finish
 * within the call that starts them. The tests then check paging, refresh and a tapped event's
 * calls.
 */
package com.evnofen.feature.gwm

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alerts.model.GroupArea
import app.alerts.model.Metadata2
import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.events.viewstate.CalendarViewState
import app.events.viewstate.JWMEventViewStateResources
import app.events3.EventRepository
import app.events4.ValreLio
import app.features.IxdaVel
import app.navigation3.AppNavigator
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quadara.CommonEventsCalendarViewModel
import quadara.FeaturedEventsViewModel
import redux.createAppStore
import testing.HiltActivityApp
import testing.fake
import java.lang.reflect.Proxy

/**
 * The events calendar as the program starts it: the fragment gets its view models through its
 * injector (as DaggerAppComponent fills it), loads the calendar and the featured events from the
 * repository into the app's store, pages on, and opens an event's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class JWMCalendarFragmentTest {

    /** A host activity whose component hands the fragment its injector. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * The fragment finds its injector through this activity, so component must be set before
         * the activity is built, or the !! throws.
         */
        override fun generatedComponent(): Any = component!!
        /**
         * Kept in the companion because Robolectric creates Host from its class, leaving no
         * constructor to pass the component through; each open overwrites it.
         */
        companion object { var component: Any? = null }
    }

    private val parser = JamEventParser()
    /**
     * The timestamp is a fixed base plus whole days, so events 1 and 2 share one instant; the id
     * is prefixed into user, feed item and community ids, e.g. "2" gives "u2" and "f2", which the
     * tap test expects.
     */
    private fun event(id: String, day: Int, group: String) = parser.parse(
        """{"id":"$id","feedItemId":"f$id","userId":"u$id","user":{"id":"u$id","name":"host $id"},
           "eventTimestamp":${1_800_000_000_000L + day * 86_400_000L},"communityId":"c$id",
           "community":{"id":"c$id","name":"$group"}}"""
    )

    private val day1 = listOf(event("1", 1, "Racers"), event("2", 1, "Builders"))
    private val day2 = listOf(event("3", 2, "Racers"))
    private val featured = listOf(event("9", 3, "Stars"))
    /**
     * Every page number getEvents is asked for, in call order.
     */
    private val pagesAsked = mutableListOf<Int>()

    private val repository = object : EventRepository {
        override suspend fun getFeaturedEvents(userId: String) = featured
        override suspend fun getLiveEvents(userId: String, page: Int, perPage: Int) = emptyList<Poll>()
        override suspend fun getEvents(userId: String, page: Int, perPage: Int): Pair<Map<String, List<Poll>>, Metadata2> {
            pagesAsked += page
            // Page 1 gives the first day's group and any other page gives the second day's, so
            // loading more adds a separately keyed day.
            val items = if (page == 1) mapOf("2027-01-16" to day1) else mapOf("2027-01-17" to day2)
            return items to object : Metadata2 {
                // Two pages in all, with the asked page echoed back, so page 1 is not the last.
                override val pageCount = 2
                override val page = page
            }
        }
        override suspend fun registerForEvent(userId: String, eventId: String) {}
        // Throws if called, so a stray single-event load fails the test.
        override suspend fun getEvent(userId: String, eventId: String) = error("not used")
    }

    /**
     * Day 1, month 1, time zero and zero durations, so the view model's output does not depend on
     * the machine's clock.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 0L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * Each entry is a method name followed by its arguments; both proxies append here, so calls to
     * the navigator and to ValreLio stay interleaved in the order they happened.
     */
    private val calls = mutableListOf<List<Any?>>()

    /** An object of the interface that records each call with its arguments. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> { calls += listOf(method.name) + (args?.toList() ?: emptyList()); null }
        }
    } as T

    private val store = createAppStore()
    /**
     * Unconfined runs each coroutine at once on the calling thread, so the asserts need no
     * waiting.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private inner class Calendar : FragmentComponent, GeneratedComponent, JWMFragmentComponent {
        override fun injectJWMFragment(jWMCalendarFragment: JWMCalendarFragment) {
            JWMFragmentInjector.setNavigator(jWMCalendarFragment, recording(AppNavigator::class.java))
            JWMFragmentInjector.setEventsCalendarViewModel(jWMCalendarFragment, CommonEventsCalendarViewModel(
                store, FeedSelectors(store), repository, scope, Dispatchers.Unconfined, clock, false))
            JWMFragmentInjector.setFeaturedEventsViewModel(jWMCalendarFragment, FeaturedEventsViewModel(
                store, FeedSelectors(store), repository, scope, Dispatchers.Unconfined))
            JWMFragmentInjector.setEventsViewModel(jWMCalendarFragment, recording(ValreLio::class.java))
            JWMFragmentInjector.setIxdaVel(jWMCalendarFragment, fake<IxdaVel>("isNewEventsScreenEnabled" to false))
        }
    }

    /**
     * Its builder ignores the fragment it is given and builds a new Calendar each time.
     */
    private inner class Screen : ActivityComponent, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Calendar()
        }
    }

    private fun open(): Pair<Activity, JWMCalendarFragment> {
        Host.component = Screen()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = JWMCalendarFragment()
        // commitNow attaches the fragment synchronously, so injection and the first page load are
        // done when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun theCalendarHoldsTheEventsTheRepositoryGives() {
        val (activity, fragment) = open()

        // Only page 1 is asked at start; the featured events come from getFeaturedEvents instead.
        assertEquals(listOf(1), pagesAsked)
        val calendar = fragment.eventsCalendarViewModel.getLiveState().value
        assertEquals(mapOf("2027-01-16" to day1), calendar.items)
        assertEquals(featured, fragment.featuredEventsViewModel.state.value.items)
        // The events screen's sections, as it builds them from the same state.
        val sections = CalendarViewState.EventsCalendarViewState(JWMEventViewStateResources(activity), calendar).sections
        // One section, keyed by the day string, with card ids in the repository's order: "1" then
        // "2".
        assertEquals(listOf("2027-01-16" to listOf("1", "2")), sections.map { it.id to it.content.map { card -> card.event.id } })
    }

    @Test
    fun theEndOfTheListLoadsTheNextDayAndARefreshStartsOver() {
        val (_, fragment) = open()

        // Asks page 2, whose day is merged beside page 1's.
        fragment.onLoadMore()
        assertEquals(mapOf("2027-01-16" to day1, "2027-01-17" to day2), fragment.eventsCalendarViewModel.getLiveState().value.items)

        // A refresh asks page 1 again, so the pages read 1, 2, 1 and the items fall back to page
        // 1's single day, dropping page 2's.
        fragment.onRefresh()
        assertEquals(listOf(1, 2, 1), pagesAsked)
        assertEquals(mapOf("2027-01-16" to day1), fragment.eventsCalendarViewModel.getLiveState().value.items)
    }

    @Test
    fun aTappedEventIsTrackedAndOpensItsDetail() {
        val (activity, fragment) = open()

        // The second event of the first day: id "2", group "Builders".
        fragment.onClickEventView(day1[1])

        // The ad-seen tracking comes before navigation, which carries the event id, host "u2",
        // feed item "f2" and the group name; the remaining arguments are null or false as the
        // fragment passes them.
        assertEquals(
            listOf(
                listOf("trackAdSeen", "2", GroupArea.EventsCalendarArea),
                listOf("showJWMEventDetailScreen", activity, "2", "u2", "f2", null, "Builders", false, null, null, null, null),
            ),
            calls
        )
    }
}
