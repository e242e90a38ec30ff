/*
 * Shared email-entry logic that turns user input and submissions into OnboardingEvent dispatches
 * on the store, each tagged with the subclass's emailType. Input and submission work runs in
 * coroutines on the given scope and context, while subscribe, stop and reset act at once.
 * Subclasses supply emailType and submitEmail, and updateEmail wraps submitEmail in Start, then
 * Success or Error events.
 */
package app.viewmodel.email

import app.alerts.query.FeedSelectors
import app.alerts.subscription.TypeListener
import app.redux2.DeltaSubscriber
import app.state2.EmailState
import app.state2.EmailType
import app.state2.MainState
import app.state3.OnboardingEvent
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class CommonEmailViewModel(
        private val store: Store<MainState>,
        private val validationRepository: ValidationRepository,
        private val calendarUtils: CalendarUtils,
        private val query: FeedSelectors,
        private val scope: CoroutineScope,
        private val context: CoroutineContext,
) : EmailViewModel {

    protected abstract val emailType: EmailType
    /**
     * Only the latest listener added by subscribe is kept here, and stop removes that one.
     */
    private var currentSubscriber: DeltaSubscriber? = null
    private var successCallback: ((String?) -> Unit)? = null

    protected abstract suspend fun submitEmail(userId: String?, email: String?, kwsPermission: KWSPermissions?)

    override fun updateInput(input: String) {

        // Clean up [input]
        val input = input.trim()

        // Update input
        scope.launch(context) {
            store.dispatch(OnboardingEvent.UpdateInput(emailType, input))
            // This runs after UpdateInput, so the stored input is already set when its validation
            // result arrives.
            store.dispatch(OnboardingEvent.OutputValidated(emailType, validationRepository.validateEmail(input)))
        }
    }

    override fun subscribe(callback: (EmailState) -> Unit) {
        TypeListener(emailType, callback).also {
            currentSubscriber = it
            store.addSubscriber(it)
        }
    }

    override fun updateEmail(email: String?, permissions: KWSPermissions?) {

        // The user id is read on the calling thread before launching, and a null id is passed on
        // to submitEmail unchanged.
        val userId = query.getCurrentUserId()
        val input = email?.trim()  // Clean up

        scope.launch(context) {

            store.dispatch(OnboardingEvent.Start(emailType, userId, input))

            try {
                submitEmail(userId, input, permissions)
                store.dispatch(OnboardingEvent.Success(emailType, userId))
                // The callback is read when the submission finishes, so a stop call in between
                // means no callback is invoked.
                successCallback?.invoke(email)
            } catch (t: Throwable) {
                // Any throw from submitEmail ends here as an Error event instead of propagating.
                // This includes a null userId hitting a subclass's !!.
                store.dispatch(OnboardingEvent.Error(emailType, t))
            }
        }
    }

    override fun stop() {
        successCallback = null
        currentSubscriber?.also { store.removeSubscriber(it) }
    }

    override fun setSuccessCallback(callback: (String?) -> Unit) {
        successCallback = callback
    }

    override fun reset() {
        store.dispatch(OnboardingEvent.Reset(emailType, calendarUtils.getCurrentTimeMillis()))
    }
}
