package com.jalromex.popjam

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import backend.BackendRule
import com.evnofen.feature.initial.InitialActivity
import com.evnofen.feature.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start: the manifest's application builds its component, and the launcher (past the
 * splash's fixed 2023-03-08 cutoff, which skips the startup work) loads no stored user and opens the
 * welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class StartTest {

    companion object {
        /** Set up before each test's application starts, so that the start's connections reach the stand-in. */
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    @Test
    fun theManifestsApplicationBuildsTheComponent() {
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        assertEquals(JCApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        assertTrue(app.generatedComponent() is AppComponent)
    }

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        filterFiles() // so that no download of the start is cut off by the stand-in's end
    }

    /** The files in the start's filter cache, once the four that the stand-in's packs name are there (or ten seconds have passed). */
    private fun filterFiles(): List<String> {
        val cache = java.io.File(ApplicationProvider.getApplicationContext<JCApp>().cacheDir, "filterAssetCache")
        val deadline = System.currentTimeMillis() + 10_000
        while ((cache.list()?.size ?: 0) < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return cache.list().orEmpty().sorted()
    }

    @Test
    fun theStartCachesTheFilterPacksFilesFromTheStandIn() {
        // The application's start lists the camera's filter packs and fetches each pack's preview and filter images.
        assertEquals(listOf("glasses.png", "gold.png", "hat.png", "preview.png"), filterFiles())
    }

    @Test
    fun theLauncherPastItsCutoffOpensTheWelcomeScreen() {
        // The splash applies the stored theme (none stored: dark) to every open activity. Activities
        // that earlier tests left open are forgotten, and the mode is already dark, so that nothing
        // is recreated while the splash is being set up.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(InitialActivity::class.java.name, next.component?.className)
        // The welcome screen opens, injected by the component, and its texts are shown.
        val welcome = Robolectric.buildActivity(InitialActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("First screen: " + texts(welcome.window.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
