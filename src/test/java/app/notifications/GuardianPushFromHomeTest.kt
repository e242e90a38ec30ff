package app.notifications

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import backend.BackendRule
import com.evnofen.feature.groups.GroupsActivity
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import groups.OnboardingStep
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.find
import testing.shownTexts

/**
 * The push prompt on the home tab for a user with a parent's email on record (parental control on):
 * the tour finished from the groups screen, the home tab asks; allowed, the guardian check finds no
 * parent's consent to push notifications and the main tabs show the plain dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w400dp-h2000dp")
class GuardianPushFromHomeTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun allowingThePromptWithoutTheParentsConsentShowsThePlainDialog() {
        SignedInStart.signIn(server, "kid_push")
        val (id, token) = server.session("kid_push")
        server.backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("parentEmail", "mum@example.com") })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        val session = (app.generatedComponent() as AppComponent).sessionRepository
        session.setGroupOnboardingStep(OnboardingStep.ShouldTapAddGroup.ordinal)
        val main = SignedInStart.openMainTabs()

        // The tour closed from the groups screen; back on the home tab, the prompt shows.
        idleUntil { find(main.window.decorView, "Join or add a group") != null }
        find(main.window.decorView, "Join or add a group")!!.performClick()
        val groups = next(main, GroupsActivity::class.java)
        groups.findViewById<View>(R.id.left_button_id).performClick()
        SignedInStart.leaveAndReturn(app)
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.let { it !== prompt && it.isShowing } == true }
        assertEquals(listOf("OK"), shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
