/*
 * Runs DeepLinkHandler against dynamic-proxy collaborators that record each call as a string, with
 * a real app store behind the onboarding view model. The coroutine scope is unconfined, so
 * launched work starts at once on the calling thread. Each link arrives as an Activity's VIEW
 * intent, handed over as the receiver does on resume, followed by handlePendingLink. Nothing is
 * routed until the captured AppState subscriber reports hasLaunched; the recorded strings are then
 * compared with the expected routes.
 */
package com.evnofen.feature.splash.deeplinking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.alerts.query.FeedSelectors
import app.navigation3.AppNavigator
import app.startup.CommonAppController
import app.state2.AppState
import app.tabs.TabsViewModel
import app.user.UserActions
import groups.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import redux.createAppStore
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import testing.OnboardingSession
import testing.TestClock

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    /**
     * Every recorded proxy call in order, formatted like "openProfile(ctx,u42)".
     */
    private val calls = mutableListOf<String>()
    /**
     * Captured when the handler calls addStateSubscriber on the CommonAppController recorder. The
     * tests' !! calls rely on the handler having subscribed during construction.
     */
    private var appStateSubscriber: ((AppState) -> Unit)? = null

    /** Records each call as "name(args)", a Context as "ctx"; answers with [answer] or a zero value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recorder(type: Class<T>, answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val arguments = args ?: emptyArray()
            // Object's own methods are answered without recording, so hashing, comparing or
            // printing a proxy adds nothing to calls.
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === arguments[0]
                "toString" -> type.simpleName
                else -> {
                    calls += method.name + arguments.joinToString(",", "(", ")") { if (it is Context) "ctx" else "$it" }
                    // A null answer becomes false for primitive boolean returns, because a proxy
                    // returning null for a primitive return type throws on unboxing. Every other
                    // return type gets null.
                    answer(method.name, arguments) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
                }
            }
        } as T

    /**
     * Calls made while the handler is being constructed are cleared, so each test sees only the
     * calls its own steps cause.
     */
    private val handler: DeepLinkHandler = run {
        val store = createAppStore()
        @Suppress("UNCHECKED_CAST")
        val app = recorder(CommonAppController::class.java) { name, args ->
            if (name == "addStateSubscriber") appStateSubscriber = args[0] as (AppState) -> Unit
            null
        }
        DeepLinkHandler(
            recorder(AppNavigator::class.java),
            recorder(UserActions::class.java) { name, _ -> if (name == "isFollowAllowed") true else null },
            app,
            OnboardingViewModel(store, FeedSelectors(store), OnboardingSession(-1), TestClock(0L)),
            recorder(TabsViewModel::class.java),
            CoroutineScope(Dispatchers.Unconfined),
            EmptyCoroutineContext,
        ).also { calls.clear() }
    }

    /** A link received as the receiver takes it on resume: its own intent handed to the handler. */
    private fun resumeWith(link: String): Activity {
        // setup() takes the activity through create, start and resume before the handler is told
        // about it.
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        handler.onActivityResumed(activity)
        handler.handleIntent(activity.intent)
        return activity
    }

    @Test
    fun aFollowLinkWaitsForTheLaunchThenFollowsAndOpensTheProfile() {
        resumeWith("https://sampleapp.example/open?action=follow&feedID=u42")
        handler.handlePendingLink()
        // Before launch the follow link is only held, so no recorder call is expected at all.
        assertEquals(emptyList<String>(), calls)

        // Reporting launch runs the held link. With the unconfined dispatcher, its calls are
        // expected to be recorded by the time this returns.
        appStateSubscriber!!(AppState(hasLaunched = true))

        // isFollowAllowed checks are dropped from the comparison. The remaining calls must be the
        // follow, then the profile, then handleDeepLink.
        val done = calls.filterNot { it.startsWith("isFollowAllowed") }
        assertEquals("followUser(u42,false,${app.alerts.model.GroupArea.DeeplinkIntentArea})", done[0])
        assertEquals("openProfile(ctx,u42)", done[1])
        assertEquals("handleDeepLink", done[2].substringBefore('('))
        // After a link is handled, pendingDeepLink is cleared.
        assertNull(handler.pendingDeepLink)
    }

    @Test
    fun settingsEventsAndUnknownLinksReachTheirScreens() {
        // Launch is reported first here, so each link is routed as soon as handlePendingLink runs.
        appStateSubscriber!!(AppState(hasLaunched = true))

        resumeWith("https://sampleapp.example/open?action=settings")
        handler.handlePendingLink()
        resumeWith("https://sampleapp.example/open?action=events&eventId=e7")
        handler.handlePendingLink()
        resumeWith("https://sampleapp.example/open?action=nothing")
        handler.handlePendingLink()

        // Only routing calls are kept. show calls are cut to their first two arguments, for
        // example "showJWMEventDetailScreen(ctx,e7", so their later arguments are not compared.
        // The unknown action is expected to fall back to openMainTabs.
        val routes = calls.filter { it.startsWith("open") || it.startsWith("select") || it.startsWith("show") }
            .map { if (it.startsWith("show")) it.split(',').take(2).joinToString(",") else it }
        assertEquals(
            listOf(
                "openSettings(ctx)",
                "openMainTabs(ctx)", "selectTab(EVENTS)",
                "showJWMEventDetailScreen(ctx,e7",
                "openMainTabs(ctx)",
            ),
            routes,
        )
    }
}
