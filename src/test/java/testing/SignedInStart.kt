package testing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.attrs.AppComponent
import app.redux.Middleware
import app.redux2.DeltaSubscriber
import app.state2.MainState
import app.state2.TabState
import backend.BackendRule
import buffers.BufferPool
import com.google.firebase.FirebaseApp
import com.evnofen.feature.initial.InitialActivity
import com.evnofen.feature.splash.SplashActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import enums.NavigationTab
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import redux.AppStoreHolder

/**
 * The program's own start for tests that run under `@Config(application = JCApp::class)` with a
 * [BackendRule]: [signIn] makes an account on the stand-in and logs it in through the component's
 * session repository (which stores it, as the sign-in screen does); [openMainTabs] then opens the
 * launcher, which loads that session and opens the main tabs.
 */
object SignedInStart {

    /** The stand-in's starter star sticker (a red square PNG), base64-encoded as a post's `imageData`. */
    val starPng: String by lazy { java.util.Base64.getEncoder().encodeToString(java.io.File("stubs/backend/data/files/stickers/starter/star.png").readBytes()) }

    fun signIn(server: BackendRule, name: String, password: String = "secret") {
        server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", password) })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        runBlocking { (app.generatedComponent() as AppComponent).sessionRepository.login(name, password) }
    }

    /**
     * The splash applies the stored theme (none stored: dark) to every open activity: activities that
     * earlier tests left open are forgotten, and the mode is made dark first, so that nothing is
     * recreated while the splash is being set up.
     */
    fun openMainTabs(tab: NavigationTab = NavigationTab.HOME): MainTabsActivity {
        return next(openSplash(tab), MainTabsActivity::class.java).also {
            // The launcher starts the main tabs more than once; the later starts are dropped, so that
            // the next started screen is the test's own.
            while (shadowOf(it).nextStartedActivity != null) continue
        }
    }

    /** With no session stored, the launcher opens the welcome screen (as [openMainTabs] opens the tabs). */
    fun openWelcome(): InitialActivity = next(openSplash(NavigationTab.HOME), InitialActivity::class.java)

    /** Opens the launcher (as [openMainTabs] does), started with [intent] when one is given. */
    fun openSplash(tab: NavigationTab = NavigationTab.HOME, intent: Intent? = null): SplashActivity {
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        takeDownEarlierTests(app)
        installProviders(app)
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // The app's store is one for the process; an earlier test's state is put back to the first, on [tab].
        AppStoreHolder.store.reset(MainState(tabsState = TabState(selectedTab = tab)))
        // Each test's application adds its own middlewares to that store (initMiddlewares); an earlier
        // test's are dropped, as their banner presenter draws on that test's last screen.
        val own = listOf(app.userEventsMiddleware, app.publisherEventsMiddleware, app.cyriNexPresenterMiddleware)
        AppStoreHolder.store.allMiddleware.filter { m -> m !in own && own.any { it.javaClass == m.javaClass } }
            .forEach { AppStoreHolder.store.removeMiddleware(it) }
        freshComposeDispatcher()
        // The drawing export's two canvases are made once for the process; an earlier test's are
        // gone with that test's graphics (their native ids are cleared), so the next export makes its own.
        ReflectionHelpers.setField(BufferPool.INSTANCE, "buffers", null)
        return kept(Robolectric.buildActivity(SplashActivity::class.java, intent).setup())
    }

    /** The screens that [openSplash] and [next] built under [app], and what they saw in the store. */
    private class Left(val app: Application) {
        val screens = mutableListOf<ActivityController<*>>()
        val subscribers = mutableSetOf<DeltaSubscriber>()
        val middleware = mutableSetOf<Middleware<MainState>>()
    }

    private var left: Left? = null

    /** Keeps the screen [controller] built, and the store's subscribers and middlewares of now. */
    private fun <T : Activity> kept(controller: ActivityController<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val now = left?.takeIf { it.app === app } ?: Left(app).also { left = it }
        now.screens += controller
        now.subscribers += AppStoreHolder.store.allSubscribers
        now.middleware += AppStoreHolder.store.allMiddleware
        return controller.get()
    }

    /**
     * Earlier tests' screens stay open, subscribed to the one store and collecting its state, so each
     * later dispatch and idle grows slower. Under a new [app], the subscribers and middlewares that
     * the earlier tests saw are dropped (this application's own, added in its onCreate, were not seen)
     * and their screens are stopped; a screen that fails to (its application is gone) is left. They are
     * not destroyed: a window's teardown left on the looper fails under a later test's looper.
     */
    private fun takeDownEarlierTests(app: Application) {
        val earlier = left?.takeIf { it.app !== app } ?: return
        left = null
        earlier.subscribers.forEach { AppStoreHolder.store.removeSubscriber(it) }
        earlier.middleware.forEach { AppStoreHolder.store.removeMiddleware(it) }
        earlier.screens.asReversed().forEach { runCatching { it.pause().stop() } }
    }

    private var providersOf: Application? = null

    /**
     * Robolectric installs none of the manifest's providers, which a device installs as the
     * application starts: each application's first launcher installs them here (FirebaseInitProvider
     * starts the default FirebaseApp). The FirebaseApp of an earlier test's application, which the
     * process keeps and the provider would keep using, is deleted first.
     */
    private fun installProviders(app: Application) {
        if (providersOf === app) return
        providersOf = app
        FirebaseApp.getApps(app).forEach { it.delete() }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Compose's main-thread dispatcher is one for the process: it keeps the Choreographer of the test
     * that first used it, and a dispatch whose callback an earlier test's end dropped from the looper
     * leaves it waiting for good (so nothing recomposes). It is pointed at this test's Choreographer
     * and its queue scheduled anew.
     */
    private fun freshComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Runs the main looper until [from] starts a screen, which must be [type]; builds it from that intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component?.className)
        return kept(Robolectric.buildActivity(type, intent).setup()).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Runs the main looper (its clock and the real one) until [done], which must come within a minute. */
    fun idleUntil(done: () -> Boolean) {
        // A minute of wall-clock time, for a busy host.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The app leaves the screen (each of [app]'s shown screens stopped) and comes back a moment later,
     * as after the home button.
     */
    fun leaveAndReturn(app: Application) {
        val shown = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filter { it.application === app }
        InstrumentationRegistry.getInstrumentation().run {
            shown.forEach { callActivityOnPause(it); callActivityOnStop(it) }
            Thread.sleep(10)
            shown.forEach { callActivityOnRestart(it); callActivityOnStart(it); callActivityOnResume(it) }
        }
    }

    /** Waits for the latest dialog to show and taps its OK button. */
    fun confirmDialog() {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.ok_button).performClick()
    }
}
