/*
 * Builds ForgotPasswordViewModel on Unconfined dispatchers, so work starts at once in the calling
 * thread; the fakes never suspend, so it finishes before the next assertion. A proxy
 * UserRepository either records the pair sent to forgotPassword or throws the preset failure. A
 * recording store collects every dispatched action in order. The tests check trimming, the
 * Start/Success and Error actions, the success callback, and the status reported for each field.
 */
package forgotpassword

import app.state2.PasswordStatus
import app.state3.SessionEvent2
import app.user2.UserRepository
import calendar.CalendarUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import testing.recordingStore
import validation.LengthValidator
import validation.RegexValidator

/** Forgot password: the trimmed username and email go to the user repository, and the store hears each step. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {

    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * When this is set, the fake throws it instead of recording the call.
     */
    private var failure: Throwable? = null

    // Only forgotPassword is used by this view model.
    private val users = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, args ->
        check(method.name == "forgotPassword") { method.name }
        failure?.let { throw it }
        // The username comes first and the email second.
        sent += args[0] as String to args[1] as String
        Unit
    } as UserRepository

    private val actions = mutableListOf<Action>()
    private val store = recordingStore(actions)

    /**
     * Usernames must be 3 to 20 characters of lowercase letters and underscores. Emails need
     * non-space text on both sides of an @.
     */
    private val viewModel = ForgotPasswordViewModel(
        store, clock, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        LengthValidator(3, 20), RegexValidator("^[a-z_]+$"), RegexValidator("^\\S+@\\S+$"), users
    )

    @Test
    fun submitSendsTheTrimmedInputAndReportsSuccess() {
        var succeeded = false
        viewModel.setSuccessCallback { succeeded = true }

        // The spaces around each field are trimmed both in the request and in both actions.
        viewModel.submitForgotPassword(" ann_b " to " ann@mail.test ")

        assertEquals(listOf("ann_b" to "ann@mail.test"), sent)
        assertEquals(
            listOf(SessionEvent2.Start("ann_b" to "ann@mail.test"), SessionEvent2.Success("ann_b", "ann@mail.test")),
            actions
        )
        assertTrue(succeeded)
    }

    @Test
    fun aFailedRequestIsReportedAndTheCallbackNotCalled() {
        var succeeded = false
        viewModel.setSuccessCallback { succeeded = true }
        val error = IllegalStateException("no such user")
        failure = error

        viewModel.submitForgotPassword("ann_b" to "ann@mail.test")

        // Only the last action is checked; the actions before it are not asserted.
        assertEquals(SessionEvent2.Error(error), actions.last())
        assertFalse(succeeded)
    }

    @Test
    fun aShortUsernameIsReportedBeforeItsFormat() {
        // "A" has 1 character, so the username reports wrong length rather than wrong format;
        // "not-an-email" has no @.
        viewModel.updateInput("A" to "not-an-email")

        assertEquals(SessionEvent2.UpdateOutput(PasswordStatus.WRONG_LENGTH to PasswordStatus.WRONG_FORMAT), actions.last())

        // "Ann" meets the length of 3 but has an uppercase letter, so its format fails, while the
        // email is valid.
        viewModel.updateInput("Ann" to "ann@mail.test")

        assertEquals(SessionEvent2.UpdateOutput(PasswordStatus.WRONG_FORMAT to PasswordStatus.VALID), actions.last())
    }
}
