package app.stepper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.age.entry.QuavoLinIds
import com.evnofen.feature.feed.home.onboarding.HomeFeedOnboardingView
import com.evnofen.feature.groups.GroupsActivity
import com.evnofen.feature.groups.initial.InitialJoinGroupsActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.signon.password.createAccountFrom
import com.evnofen.feature.signon.signin.SignInActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.shawnlin.numberpicker.NumberPicker
import groups.OnboardingStep
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.byId
import testing.find
import testing.row
import testing.shownTexts

/**
 * The groups tour as the program runs it: a user signed in on the welcome screen's sign-in has the
 * tour behind them; a new account made from the main tabs starts it again at the age gate, whose
 * answer moves it to the join list, which opens; the join list's button leads on to the home feed's
 * add-group hint (its mask takes taps outside its hole, which is over the join tile), which goes once a group joined from the groups
 * screen is opened from the home strip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w400dp-h2000dp")
class OnboardingFromSignInTest {

    companion object {
        private var offset = 0L
        private const val DAY = 24 * 60 * 60 * 1000L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * DAY))
    }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aNewAccountIsLedFromTheAgeGateThroughTheJoinListToTheHomeFeedsHintWhichGoesOnceAGroupIsOpened() {
        val welcome = SignedInStart.openWelcome()
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "ann_tour"); put("password", "secret") })
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        val signIn = next(welcome, SignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.username_input).setText("ann_tour")
        signIn.findViewById<EditText>(R.id.password_input).setText("secret")
        val logIn = signIn.findViewById<View>(R.id.login_button)
        idleUntil { logIn.isEnabled }
        logIn.performClick()
        next(signIn, GroupsActivity::class.java)
        val main = SignedInStart.openMainTabs()
        assertTrue(main.onboardingViewModel.isOnboardingCompleted())

        // A new account from the main tabs: avatar, name, password; the password step opens the age gate.
        val gate = createAccountFrom(main, "bea_tour", "bea_pass1")

        // The age answered, the tour moves on to the join list, which the gate opens.
        val picker = gate.findViewById<NumberPicker>(QuavoLinIds.numberPicker)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, picker.displayedValues.indexOf("13") + picker.minValue, true)
        val submitAge = gate.findViewById<View>(QuavoLinIds.submitButton)
        idleUntil { submitAge.isEnabled }
        submitAge.performClick()
        val joinList = next(gate, InitialJoinGroupsActivity::class.java)
        val session = (ApplicationProvider.getApplicationContext<JCApp>().generatedComponent() as AppComponent).sessionRepository
        assertEquals(OnboardingStep.ShouldSeeJoinList.ordinal, session.getGroupOnboardingStep())
        println("Join list: " + shownTexts(joinList.window.decorView))

        // Its button (no group picked: Skip) moves the tour on and opens the main tabs, whose home feed,
        // the user having no group, shows the add-group hint.
        joinList.findViewById<View>(R.id.action_button).performClick()
        val home = next(joinList, MainTabsActivity::class.java)
        idleUntil { session.getGroupOnboardingStep() == OnboardingStep.ShouldTapAddGroup.ordinal }
        val hint = { home.findViewById<View>(R.id.onboarding_view)?.visibility }
        idleUntil { hint() == View.VISIBLE }
        // The hint's mask, once drawn (Robolectric draws no window itself), takes a tap outside its
        // hole and lets one inside it through, onto the join tile it points at.
        val overlay = home.findViewById<HomeFeedOnboardingView>(R.id.onboarding_view)
        val mask = overlay.findViewById<View>(R.id.mask_view)
        mask.draw(Canvas(Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)))
        fun tap(x: Float, y: Float) = SystemClock.uptimeMillis().let { mask.dispatchTouchEvent(MotionEvent.obtain(it, it, MotionEvent.ACTION_DOWN, x, y, 0)) }
        val hole = overlay.excludedRect
        assertTrue(tap(2f, mask.height - 2f))
        assertFalse(tap(hole.centerX(), hole.centerY()))
        val join = find(home.window.decorView, "Join or add a group")!!
        val (tile, under) = listOf(join, mask).map { IntArray(2).also(it::getLocationInWindow) }
        assertTrue(Rect(tile[0], tile[1], tile[0] + join.width, tile[1] + join.height)
            .contains(under[0] + hole.centerX().toInt(), under[1] + hole.centerY().toInt()))

        // Doing the step: add group opens the groups screen, whose Join puts an official group on the
        // home strip; the group tapped there opens its page, the tour moves on and the hint goes.
        offset = -2 * DAY
        val official = server.signUp("official_tour")
        offset = 0
        val name = server.backend.call("POST", "communities", official.token, buildJsonObject { put("name", "Tour cats"); put("category", "music") })
            .jsonObject["name"]!!.jsonPrimitive.content
        find(home.window.decorView, "Join or add a group")!!.performClick()
        val groups = next(home, GroupsActivity::class.java)
        idleUntil { byId(groups.window.decorView, R.id.card_title).any { (it as TextView).text.toString() == name } }
        row(groups.window.decorView, name, R.id.card_title).findViewById<View>(R.id.card_button).performClick()
        idleUntil { find(home.window.decorView, name) != null }
        assertEquals(View.VISIBLE, hint())
        while (shadowOf(home).nextStartedActivity != null) continue
        row(home.window.decorView, name).performClick()
        val page = next(home, GroupNavigationActivity::class.java)
        idleUntil { hint() != View.VISIBLE }
        // The page (its group has no badges) ends the tour; its own extras are no link, so nothing
        // is opened over it.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
