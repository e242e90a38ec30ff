package com.jalromex.popjam

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import backend.BackendRule
import com.evnofen.feature.groups.GroupsActivity
import com.evnofen.feature.initial.InitialActivity
import com.evnofen.feature.signon.signin.SignInActivity
import com.evnofen.feature.splash.SplashActivity
import com.evnofen.feature.tabs.MainTabsActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import testing.SignedInStart
import testing.shownTexts
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start: the manifest's application builds its component, and the launcher (past the
 * splash's fixed 2023-03-08 cutoff, which skips the startup work) loads no stored user and opens the
 * welcome screen. Its sign-in button opens the sign-in screen, whose login opens the groups screen;
 * the launcher, opened again, loads the stored session and opens the main tabs.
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
    fun theStartsRequestsNameOneVersionOfTheApp() {
        // Each API call names the app's version twice: in X-Client-Version (platform-version-bundle)
        // and in the User-Agent (package/version, read from the installed package), and the app's name
        // in x-source-application.
        filterFiles()
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        val calls = server.backend.requestHeaders().filter { it["x-client-version"] != null }
        assertTrue(calls.isNotEmpty())
        calls.forEach {
            val version = it["x-client-version"]!!.split('-')[1]
            assertEquals("${app.packageName}/$version", it["user-agent"]!!.substringBefore(' '))
            assertEquals("android-app", it["x-source-application"])
        }
    }

    @Test
    fun theLauncherLeadsThroughTheWelcomeScreenAndSignInToTheMainTabs() {
        // The splash applies the stored theme (none stored: dark) to every open activity. Activities
        // that earlier tests left open are forgotten, and the mode is already dark, so that nothing
        // is recreated while the splash is being set up.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The welcome screen opens, injected by the component, and its texts are shown.
        val welcome = next(splash, InitialActivity::class.java)
        println("First screen: " + shownTexts(welcome.window.decorView))
        // Its sign-in button opens the sign-in screen, which logs in an account that the backend holds.
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "ann_1"); put("password", "secret") })
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        val signIn = next(welcome, SignInActivity::class.java)
        println("Sign-in screen: " + shownTexts(signIn.window.decorView))
        signIn.findViewById<EditText>(R.id.username_input).setText("ann_1")
        signIn.findViewById<EditText>(R.id.password_input).setText("secret")
        // The fields pass their text on after a pause; the form then validates it and enables the button.
        val logIn = signIn.findViewById<View>(R.id.login_button)
        idleUntil { logIn.isEnabled }
        logIn.performClick()
        val groups = next(signIn, GroupsActivity::class.java)
        println("Groups screen: " + shownTexts(groups.window.decorView))
        // The launcher, opened again, finds the stored session and opens the main tabs.
        val main = SignedInStart.openMainTabs()
        println("Main screen: " + shownTexts(main.window.decorView))
    }
}
