/*
 * Runs the standard web screen under Robolectric inside an application that builds its Hilt
 * components by hand. The screen gets a store holding a logged-in user and a PostActions proxy
 * that records each feed post. Each test opens the screen through launch() and plays the page's
 * part, either by posting JSON messages into the registered JavaScript bridge or by calling the
 * installed WebViewClient. It then checks the last Eventing entry, the recorded post, the activity
 * result, or whether the screen is finishing.
 */
package com.jalromex.popjam.ui.rich_content

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.alerts.query.FeedSelectors
import app.core.IntentExtraKey
import app.post2.PostActions
import app.state2.MainState
import app.state2.SessionState
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/**
 * The web screen: opens its URL, hands the session token to the page when asked, reports launch,
 * close and share through Eventing, posts a shared image to the feed and returns a picked GIF.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandardWebViewActivityTest.WebApp::class)
class StandardWebViewActivityTest {

    /** Stands in for the app's Hilt component: injects the screen as DaggerAppComponent does. */
    class WebApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Each entry is the argument list of one postToFeed call, in call order.
         */
        val posted = mutableListOf<List<Any?>>()
        /**
         * The reducer returns the state it is given and the delta lists nothing, so the logged
         * user u1 with token tok-1 stays in place for the whole run.
         */
        val store = ReduxStore(
            MainState(sessionState = SessionState(loggedUser = SerializedLoggedUser("u1", "tok-1"))),
            Reducer<MainState, MainState> { _ -> { state, _ -> state } },
            StateDelta { _, _ -> emptyList() },
        )
        /**
         * A dynamic proxy for the PostActions interface. Any method other than postToFeed fails
         * the check, with its own name as the message. postToFeed records its arguments and
         * returns null.
         */
        private val posts = Proxy.newProxyInstance(PostActions::class.java.classLoader, arrayOf(PostActions::class.java)) { _, m, args ->
            check(m.name == "postToFeed") { m.name }
            posted += args.toList()
            null
        } as PostActions

        /**
         * The activity-level component. Hilt calls injectAbstractWebView for the screen, which
         * receives FeedSelectors over the store as settings and the proxy as tracker.
         */
        private inner class ActivityScope : ActivityComponent, GeneratedComponent, AbstractWebViewInjector {
            override fun injectAbstractWebView(activity: AbstractWebViewActivity) {
                AbstractWebViewInjections.setSettings(activity, FeedSelectors(store))
                AbstractWebViewInjections.setTracker(activity, posts)
            }
        }

        /**
         * The retained component. It hands out a builder for the activity component, which ignores
         * the activity passed in, and a fresh retained lifecycle on each request.
         */
        private inner class RetainedScope : ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
            override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
                override fun activity(activity: Activity) = this
                override fun build(): ActivityComponent = ActivityScope()
            }
            override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = RetainedLifecycleImpl()
        }

        /**
         * The application-level entry point from which Hilt builds the retained component; the
         * saved-state holder is ignored.
         */
        private val component = object : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
            override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
                override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
                override fun build(): ActivityRetainedComponent = RetainedScope()
            }
        }

        /**
         * Hilt reaches all of the above through this method, because the application implements
         * GeneratedComponentManager.
         */
        override fun generatedComponent(): Any = component
    }

    private val page = "data:text/html,<p>quiz</p>"

    /**
     * sendToken is passed through launch(): true makes the screen install AuthTokenWebViewClient
     * and false installs ErrorWebViewClient, as the tests below check.
     */
    private fun open(sendToken: Boolean = false): StandardWebViewActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        StandardWebViewActivity.launch(caller, page, "Quiz", null, sendToken)
        // Robolectric records the intent the caller started, and the screen is built from it, so
        // the extras are exactly what launch() wrote.
        val intent: Intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(StandardWebViewActivity::class.java, intent).setup().get()
    }

    private fun StandardWebViewActivity.webView() = findViewById<WebViewWithBridge>(R.id.MainWebView)

    /**
     * Calls the object registered under StudioBridge the way page script would, with a JSON array
     * of typed messages.
     */
    private fun StandardWebViewActivity.pageSays(message: String) =
        (shadowOf(webView()).getJavascriptInterface("StudioBridge") as JavascriptBridge).postMessage(message)

    /**
     * Only the newest entry is compared, so events logged earlier do not affect the result.
     */
    private fun lastEvent() = Eventing.events.last()

    @Test
    fun screenOpensItsUrlAndReportsTheLaunch() {
        val screen = open()
        assertEquals(page, shadowOf(screen.webView()).lastLoadedUrl)
        assertEquals(Eventing.Event("richContentLaunched", listOf(null, null, null)), lastEvent())
        assertTrue(shadowOf(screen.webView()).webViewClient is ErrorWebViewClient)
    }

    @Test
    fun closeFromThePageReportsUserQuitAndFinishes() {
        val screen = open()
        screen.pageSays("""[{"type":"close"}]""")
        assertEquals(Eventing.Event("richContentClosed", listOf(null, null, null, "userQuit")), lastEvent())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sharedImageIsPostedToTheFeedAndReported() {
        val screen = open()
        // The raw string gives data the JSON value "QUJD,extra" with its own quotes. The post
        // below gets QUJD, so the quotes and everything from the comma on are dropped.
        screen.pageSays("""[{"type":"base64","data":"\"QUJD,extra\""}]""")
        val app = screen.application as WebApp
        // Index 0 is the first argument of the single postToFeed call.
        assertEquals("QUJD", app.posted.single()[0])
        assertEquals(Eventing.Event("richContentShared", listOf(null, null, null)), lastEvent())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pickedGifIdIsHandedBackAsTheResult() {
        val screen = open()
        screen.pageSays("""[{"type":"getGiphyID","data":"gif-7"}]""")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("gif-7", shadowOf(screen).resultIntent.getStringExtra(IntentExtraKey.GIPHY_ID.toString()))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pageAskingForTheTokenGetsTheLoggedUsersToken() {
        val screen = open(sendToken = true)
        val client = shadowOf(screen.webView()).webViewClient
        assertTrue(client is AuthTokenWebViewClient)
        // The injected token is tok-1, the logged user's token in the store above.
        client.onPageFinished(screen.webView(), page)
        assertEquals("localStorage.setItem('pjAuthToken','tok-1');", shadowOf(screen.webView()).lastEvaluatedJavascript)
    }

    @Test
    fun aPageOfAnotherOriginGetsNoToken() {
        val screen = open(sendToken = true)
        // The page opened is a data: URL, and a finished load reported for another origin gets no
        // script at all.
        shadowOf(screen.webView()).webViewClient.onPageFinished(screen.webView(), "https://elsewhere.example/")
        assertNull(shadowOf(screen.webView()).lastEvaluatedJavascript)
    }

    @Test
    fun pageThatFailsToLoadIsReportedAndClosed() {
        val screen = open()
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "host lookup"
        }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page)
            // A main-frame failure closes the screen and reports errorLoadingContent.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(screen.webView()).webViewClient.onReceivedError(screen.webView(), request, error)
        assertEquals(Eventing.Event("richContentClosed", listOf(null, null, null, "errorLoadingContent")), lastEvent())
        assertTrue(screen.isFinishing)
    }

    /** One of the page's images or scripts fails to load; the page itself loaded. */
    private fun StandardWebViewActivity.failSubresource() {
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "host lookup"
        }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://cdn/missing.png")
            // False marks a subresource, which both kinds of client ignore, as the two tests below
            // show.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView()).webViewClient.onReceivedError(webView(), request, error)
    }

    @Test
    fun aFailedImageOfATokenPageLeavesTheScreenOpen() {
        val screen = open(sendToken = true)
        screen.failSubresource()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aFailedImageOfThePageLeavesTheScreenOpen() {
        val screen = open()
        screen.failSubresource()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun unreadableMessagesLeaveTheScreenOpen() {
        val screen = open()
        screen.pageSays("not json")
        // A custom-event message, like text that is not JSON, neither closes the screen nor adds
        // an event.
        screen.pageSays("""[{"type":"custom-event","data":"x"}]""")
        assertFalse(screen.isFinishing)
        assertEquals("richContentLaunched", lastEvent().name)
    }
}
