/*
 * Launches the event detail activity under Robolectric with a hand-built Hilt component, so each
 * injected dependency is either a no-op dynamic proxy or a small fake that records what the screen
 * does. wire() runs before each test and installs that component through HiltActivityApp.inject.
 * The fake detail actions record every subscribed event id and answer at once with an
 * EvdaZoEventState built from subscribedEvent. The first test checks the id taken from the intent,
 * the shown title and the send button. The second swaps subscribedEvent for an event carrying an
 * ad-backed post, then checks that liking a comment reaches the analytics proxy's trackAdFeedback
 * with that ad.
 */
package com.evnofen.feature.gwm

import testing.viewTexts
import app.ixrovik.PelneTroApi
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.events.viewstate.DAY
import app.events.viewstate.HOUR
import app.events.viewstate.event
import app.navigation.PostPermissionHandler
import app.copy.withFeedAd
import app.events4.ValreLio
import app.feed.item.FeedItemViewModel
import app.state2.EvdaZoEventState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedAdParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser
import androidx.fragment.app.Fragment
import com.evnofen.util.video.player.VideoPlayerFragment
import com.evnofen.util.video.player.VideoPlayerFragmentInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.evnofen.util.video.player.views.VideoPlayerControlsView
import com.evnofen.util.video.player.views.VideoPlayerControlsViewInjector
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import orientation.DeviceOrientationListener
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quadara.EventDetailActions
import testing.HiltActivityApp

/**
 * The event detail screen, opened for an event as AppNavigator.openEventDetail opens it: it asks
 * the detail actions for the event, shows its title in the toolbar and, for an upcoming event, the
 * register button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class JWMEventDetailActivityTest {

    // A dependency this flow only registers with or releases: its calls do nothing.
    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.returnType) {
                // A proxy whose handler returns null for a primitive result throws when it is
                // unboxed, so boolean, int, long and double results get false or zero instead; all
                // object results come back null. T must be an interface, since Proxy only
                // implements interfaces.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        } as T

    /**
     * Each event id the screen subscribes to, in call order; the first test expects exactly one
     * subscription, to the intent's id.
     */
    private val subscribed = mutableListOf<String>()

    // The event the detail actions answer with (by default one without its post).
    private var subscribedEvent: (String) -> app.alerts.model.Poll = { event(it, System.currentTimeMillis() + DAY + HOUR) }

    // The analytics calls the screen makes, by name with their arguments.
    private val tracked = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Runs before each test, so the component is in place before either test launches the
     * activity; the inject lambda builds a new component object each time it is called, but all of
     * them share the details fake and this test's recording lists.
     */
    @Before
    fun wire() {
        // Delegates every method to an idle proxy except subscribeToEvent, which records the id
        // and calls back before it returns, so the state is delivered synchronously.
        val details = object : EventDetailActions by idle<EventDetailActions>() {
            override fun subscribeToEvent(eventId: String, callback: (EvdaZoEventState) -> Unit) {
                subscribed += eventId
                // subscribedEvent is read at call time, so a test that reassigns it before
                // launching, as the ad test does, changes the event delivered.
                callback(EvdaZoEventState(eventId, event = subscribedEvent(eventId)))
            }
        }
        // Besides the activity injector, the object implements the entry points that Hilt's
        // fragment and view component managers look up, so the VideoPlayerFragment and
        // VideoPlayerControlsView can be injected from the same fake.
        HiltActivityApp.inject = {
            object : ActivityComponent, GeneratedComponent, JWMEventDetailComponent,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
                /**
                 * view() returns the builder itself, so whichever view asks, build() yields a new
                 * component that only injects VideoPlayerControlsView.
                 */
                override fun viewComponentBuilder() = object : ViewComponentBuilder {
                    override fun view(view: View) = this
                    override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent, VideoPlayerControlsViewInjector {
                        override fun injectVideoPlayerControlsView(view: VideoPlayerControlsView) {
                            // Both fields get no-op proxies; nothing is asserted about the
                            // controls.
                            view.connectivityUtils = idle()
                            view.ixdaVel = idle()
                        }
                    }
                }
                // The event post's player, which the screen puts up for the post.
                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    // Like view() above, the fragment argument is ignored and build() makes a new
                    // component on each call.
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, VideoPlayerFragmentInjector {
                        override fun inject(fragment: VideoPlayerFragment) {
                            fragment.store = idle()
                            // Dispatchers.Unconfined starts coroutines launched on this scope in
                            // the calling thread, so their work begins without the test advancing
                            // any dispatcher.
                            fragment.coroutineScope = CoroutineScope(Dispatchers.Unconfined)
                            fragment.screenFlags = idle()
                            fragment.navigator = idle()
                            fragment.videoViewInteractor = idle()
                            fragment.reportViewModel = idle()
                            fragment.userViewModel = idle()
                            fragment.trackingHelper = idle()
                            // The only real object among the player's fields; requireContext()
                            // needs the fragment to be attached when inject runs.
                            fragment.orientationListener = DeviceOrientationListener(fragment.requireContext(), idle())
                            fragment.playViewModel = idle()
                        }
                    }
                }

                /**
                 * Sets each of the activity's injected members through JWMEventDetailInjector;
                 * object-returning calls on the idle ones yield null.
                 */
                override fun injectJWMEventDetail(activity: JWMEventDetailActivity) {
                    // The recording fake from wire(), the source of the event the screen shows.
                    JWMEventDetailInjector.setEventDetailActions(activity, details)
                    JWMEventDetailInjector.setCommentActions(activity, idle())
                    JWMEventDetailInjector.setParentEmailViewModel(activity, idle())
                    // Each ValreLio call is appended to tracked as its method name with its
                    // arguments, an empty list when args is null because the method takes none,
                    // and the call returns null.
                    JWMEventDetailInjector.setValreLio(activity, Proxy.newProxyInstance(
                        ValreLio::class.java.classLoader, arrayOf(ValreLio::class.java)
                    ) { _, m, args -> tracked += m.name to args.orEmpty().toList(); null } as ValreLio)
                    JWMEventDetailInjector.setIxdaVel(activity, idle())
                    JWMEventDetailInjector.setFeedItemActions(activity, idle())
                    // The event post's comments, for the signed-in user "me".
                    JWMEventDetailInjector.setPrimaryFeedItemViewModel(activity, Proxy.newProxyInstance(
                        FeedItemViewModel::class.java.classLoader, arrayOf(FeedItemViewModel::class.java)
                    ) { _, m, _ -> if (m.name == "getUserId") "me" else if (m.returnType == java.lang.Boolean.TYPE) false else null } as FeedItemViewModel)
                    // Unlike the primary view model above, which answers getUserId with "me" and
                    // every Boolean with false, the secondary one is fully idle.
                    JWMEventDetailInjector.setSecondaryFeedItemViewModel(activity, idle())
                    JWMEventDetailInjector.setAreaReporter(activity, idle())
                    JWMEventDetailInjector.setGroupSettings(activity, idle())
                    JWMEventDetailInjector.setEvdaZoApi(activity, idle())
                    JWMEventDetailInjector.setNavigator(activity, idle())
                    JWMEventDetailInjector.setPeriodChecker(activity, idle())
                    // PostPermissionHandler is built for real, with idle collaborators and an
                    // Unconfined scope and dispatcher so any work it starts begins on the calling
                    // thread; the last argument is passed as null.
                    JWMEventDetailInjector.setPostPermissionHandler(
                        activity, PostPermissionHandler(idle(), idle(), idle(), idle(), idle(), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, null)
                    )
                    JWMEventDetailInjector.setPostActions(activity, idle())
                    JWMEventDetailInjector.setProfileViewModel(activity, idle())
                    JWMEventDetailInjector.setClock(activity, idle())
                    JWMEventDetailInjector.setStickersActions(activity, idle())
                    // No delight words: the pattern that the comment input sets (trackScreen) is the empty one.
                    JWMEventDetailInjector.setPelneTroApi(activity, object : PelneTroApi by idle<PelneTroApi>() { override fun buildHighlightRegex() = "()" })
                    JWMEventDetailInjector.setTextDrawerPresenter(activity, idle())
                    JWMEventDetailInjector.setUserActions(activity, idle())
                    JWMEventDetailInjector.setPermissionViewModel(activity, idle())
                    JWMEventDetailInjector.setUserSearchViewModel(activity, idle())
                    // These two are plain properties set directly, not through
                    // JWMEventDetailInjector.
                    activity.reportViewModel = idle()
                    activity.userActionEventViewModel = idle()
                }
            }
        }
    }

    @Test
    fun opensForAnEventAndShowsItsTitle() {
        // The extras carry the event id passed to subscribeToEvent and the User_Name text "Event
        // e1" the test then looks for among the screen's texts.
        val scenario = ActivityScenario.launch<JWMEventDetailActivity>(
            Intent(ApplicationProvider.getApplicationContext(), JWMEventDetailActivity::class.java)
                .putExtra("JWM_Event_ID", "e1")
                .putExtra("User_Name", "Event e1")
        )
        // Runs the main looper's pending tasks so work posted during launch has finished before
        // the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            assertEquals(listOf("e1"), subscribed)
            // Searching from android.R.id.content covers everything the activity set as its
            // content.
            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            // The message argument prints every collected text, so a failure shows what was on
            // screen.
            assertTrue(viewTexts(root).toString(), viewTexts(root).contains("Event e1"))
            // The default event begins a day and an hour from now, so it is upcoming and
            // send_button, the register button, must be visible.
            assertEquals(View.VISIBLE, root.findViewById<View>(com.jalromex.popjam.R.id.send_button).visibility)
        }
    }

    @Test
    fun aCommentLikedOnAnAdvertisedEventPostIsReportedToItsAd() {
        // The event with its post, and the ad the post came with.
        val ad = FeedAdParser(1, 2, 3, 0L).parse("""{"feedItemId":"fe1"}""")
        // A minimal post whose id fe1 matches the feedItemId the ad names and the feed item id
        // given to likeComment below.
        val post = FeedItemResponseParser().parse(
            """{"feedItem":{"id":"fe1","date":1,"postingUserId":"u1","text":"the event post"},"premod":false}"""
        ).feedItem.withFeedAd(ad)
        // Reassigned before launching, so the first subscribeToEvent already answers with the
        // event carrying the post; the cast requires event() to return a SerializedJamEvent, or
        // the test fails with a ClassCastException.
        subscribedEvent = { id ->
            (event(id, System.currentTimeMillis() + DAY + HOUR) as JamEventParser.SerializedJamEvent).copy(feedItem = post)
        }
        val scenario = ActivityScenario.launch<JWMEventDetailActivity>(
            Intent(ApplicationProvider.getApplicationContext(), JWMEventDetailActivity::class.java)
                .putExtra("JWM_Event_ID", "e1")
                .putExtra("User_Name", "Event e1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            activity.likeComment("c1", "fe1", false, "hello c1", "uc1")
            // single fails unless exactly one trackAdFeedback call was recorded, so a duplicate
            // report fails the test as well as a missing one.
            val (_, args) = tracked.single { it.first == "trackAdFeedback" }
            assertSame(ad, args[0])
            // Although likeComment was called with false, the reported flag must be true.
            assertEquals(true, args[1])
        }
    }
}
