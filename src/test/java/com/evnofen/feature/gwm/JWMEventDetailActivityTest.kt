package com.evnofen.feature.gwm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.events.viewstate.DAY
import app.events.viewstate.HOUR
import app.events.viewstate.event
import app.navigation.PostPermissionHandler
import app.state2.EvdaZoEventState
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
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
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        } as T

    private val subscribed = mutableListOf<String>()

    @Before
    fun wire() {
        val details = object : EventDetailActions by idle<EventDetailActions>() {
            override fun subscribeToEvent(eventId: String, callback: (EvdaZoEventState) -> Unit) {
                subscribed += eventId
                callback(EvdaZoEventState(eventId, event = event(eventId, System.currentTimeMillis() + DAY + HOUR)))
            }
        }
        HiltActivityApp.inject = {
            object : ActivityComponent, GeneratedComponent, JWMEventDetailComponent {
                override fun injectJWMEventDetail(activity: JWMEventDetailActivity) {
                    JWMEventDetailInjector.setEventDetailActions(activity, details)
                    JWMEventDetailInjector.setCommentActions(activity, idle())
                    JWMEventDetailInjector.setParentEmailViewModel(activity, idle())
                    JWMEventDetailInjector.setValreLio(activity, idle())
                    JWMEventDetailInjector.setIxdaVel(activity, idle())
                    JWMEventDetailInjector.setFeedItemActions(activity, idle())
                    JWMEventDetailInjector.setPrimaryFeedItemViewModel(activity, idle())
                    JWMEventDetailInjector.setSecondaryFeedItemViewModel(activity, idle())
                    JWMEventDetailInjector.setAreaReporter(activity, idle())
                    JWMEventDetailInjector.setGroupSettings(activity, idle())
                    JWMEventDetailInjector.setEvdaZoApi(activity, idle())
                    JWMEventDetailInjector.setNavigator(activity, idle())
                    JWMEventDetailInjector.setPeriodChecker(activity, idle())
                    JWMEventDetailInjector.setPostPermissionHandler(
                        activity, PostPermissionHandler(idle(), idle(), idle(), idle(), idle(), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, null)
                    )
                    JWMEventDetailInjector.setPostActions(activity, idle())
                    JWMEventDetailInjector.setProfileViewModel(activity, idle())
                    JWMEventDetailInjector.setClock(activity, idle())
                    JWMEventDetailInjector.setStickersActions(activity, idle())
                    JWMEventDetailInjector.setPelneTroApi(activity, idle())
                    JWMEventDetailInjector.setTextDrawerPresenter(activity, idle())
                    JWMEventDetailInjector.setUserActions(activity, idle())
                    JWMEventDetailInjector.setPermissionViewModel(activity, idle())
                    JWMEventDetailInjector.setUserSearchViewModel(activity, idle())
                    activity.reportViewModel = idle()
                    activity.userActionEventViewModel = idle()
                }
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun opensForAnEventAndShowsItsTitle() {
        val scenario = ActivityScenario.launch<JWMEventDetailActivity>(
            Intent(ApplicationProvider.getApplicationContext(), JWMEventDetailActivity::class.java)
                .putExtra("JWM_Event_ID", "e1")
                .putExtra("User_Name", "Event e1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            assertEquals(listOf("e1"), subscribed)
            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(texts(root).toString(), texts(root).contains("Event e1"))
            assertEquals(View.VISIBLE, root.findViewById<View>(com.jalromex.popjam.R.id.send_button).visibility)
        }
    }
}
