/*
 * Wires the guardian email view model to a real Redux store, reducer, selectors and validators,
 * with a fixed clock and a proxy for the permissions repository. Each state the view model emits
 * is wrapped in EditTextViewState and rendered into a GuardianEmailNoticeView, through the
 * subscription made in init. Send clicks reach the interactor, which records the email in
 * submitted. updateEmail goes to the repository proxy, which records each save in saved, and to
 * the success callback.
 */
package com.evnofen.feature.notifications.guardian

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.query.FeedSelectors
import app.permissions.UserPermissionsRepository
import app.reducer.RootReducer
import app.state2.MainState
import app.stickers.diff.StateDiffer
import app.ui.resources.Id
import app.validation.CommonValidationRepository
import app.viewmodel.email.GuardianEmailPushViewModel
import app.viewstate.EditTextViewState
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.ReduxStore
import validation.LengthValidator
import validation.RegexValidator

/** The guardian notice: its email view model as the app builds it, rendered by the notice view. */
@RunWith(RobolectricTestRunner::class)
class GuardianNoticeTest {

    /**
     * A fixed clock: day 1, month 1, time 7 ms and every duration 0, so no value derived from time
     * changes between runs.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private val saved = mutableListOf<Pair<String?, List<*>>>()
    /**
     * Implements the repository with a dynamic proxy. Any method other than setParentEmail fails
     * the check with its name. Each setParentEmail call appends its second argument, the email,
     * and its third, the permission list, to saved.
     */
    private val permissions = Proxy.newProxyInstance(
        UserPermissionsRepository::class.java.classLoader, arrayOf(UserPermissionsRepository::class.java)
    ) { _, method, args ->
        check(method.name == "setParentEmail") { method.name }
        saved += (args[1] as String?) to (args[2] as List<*>)
        Unit
    } as UserPermissionsRepository

    private val name = RegexValidator("[a-z0-9_]+")
    private val length = LengthValidator(3, 10)
    private val validation = CommonValidationRepository(
        RegexValidator("[^@\\s]+@[^@\\s]+\\.[a-z]+"), name, length, name, length, name, length, name, length
    )

    private val store = ReduxStore(MainState(), RootReducer(), StateDiffer())
    private val viewModel = GuardianEmailPushViewModel(
        store, FeedSelectors(store), validation, permissions, clock,
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined
    )

    private val submitted = mutableListOf<String>()
    private val view = GuardianEmailNoticeView(ApplicationProvider.getApplicationContext(), null).apply {
        interactor = object : GuardianEmailNoticeView.Interactor {
            override fun onClose() = Unit
            override fun onEmailSubmit(email: String) { submitted += email }
            override fun onFocusLost() = false
            override fun onLegalClick() = Unit
            override fun onTextSubmit(email: String) = Unit
        }
    }
    private val sendButton: View get() = view.findViewById(Id.tertiaryButton)

    init {
        // Subscribing comes before reset, so whatever reset emits reaches the view too.
        viewModel.subscribe { view.render(EditTextViewState(it)) }
        viewModel.reset()
    }

    @Test
    fun aValidEmailEnablesSendAndHandsTheTrimmedEmailOn() {
        // The padded input must still enable send, and the interactor must receive the email
        // trimmed.
        viewModel.updateInput("  mum@example.com ")

        assertTrue(sendButton.isEnabled)
        assertEquals("Send", (sendButton as TextView).text.toString())
        sendButton.performClick()
        assertEquals(listOf("mum@example.com"), submitted)
    }

    @Test
    fun aMalformedEmailKeepsSendOffAndShowsTheHint() {
        viewModel.updateInput("mum@")

        assertFalse(sendButton.isEnabled)
        val hint = view.findViewById<TextView>(Id.hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertTrue(hint.text.isNotEmpty())
    }

    @Test
    fun submittingSavesTheGuardianEmailForPushOnly() {
        var confirmed: String? = null
        viewModel.setSuccessCallback { confirmed = it }

        // Whatever permission is passed, here the enum's first value, the save must record the
        // email with sendPushNotification alone, and the callback must get the email.
        viewModel.updateEmail("mum@example.com", KWSPermissions.values().first())

        assertEquals(listOf("mum@example.com" to listOf(KWSPermissions.sendPushNotification)), saved)
        assertEquals("mum@example.com", confirmed)
    }
}
