/*
 * Connects an age-entry screen to a Redux-style store and a user repository. setAge keeps the age
 * as text and dispatches it with an over- or under-age verdict. syncAge later sends that text to
 * the repository in a coroutine and reports Idle, then Success or Error. subscribe keeps one store
 * listener, and stop removes it and drops the completion callback. setAge must run before syncAge,
 * or the field's initial text is what gets sent.
 */
package age

import app.alerts.query.FeedSelectors
import app.alerts.subscription.QuavoLinListener as MappedBListener
import app.redux2.DeltaSubscriber
import app.state2.AgeDetermination
import app.state2.QuavoLinState
import app.state2.MainState
import app.state3.SettingsEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonQuavoLinViewModel (
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val calendarUtils: CalendarUtils,
    private val userRepository: UserRepository,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : QuavoLinViewModel {

    private var subscriber: DeltaSubscriber? = null
    private var onSyncComplete: (() -> Unit)? = null

    /**
     * The last age given to setAge, kept as a string; syncAge sends this field, not anything read
     * back from the store.
     */
    private var ageText: String = "9"
        set(value)  { field = value }
        get()       = field

    override fun start() {
        store.dispatch(
            SettingsEvent.Reset(calendarUtils.getCurrentTimeMillis())
        )
    }

    override fun stop() {
        subscriber?.let {
            store.removeSubscriber(it)
        }
        // After this runs, a syncAge still in flight will not call the old callback, because the
        // field is read only once the update succeeds.
        onSyncComplete = null
    }

    override fun setAge(age: Int) {
        storeAgeText(age)

        // The boundary belongs to OverAge: 13 gives OverAge and 12 gives UnderAge.
        val ageDetermination = if ( age >= 13 ) AgeDetermination.OverAge else AgeDetermination.UnderAge

        store.dispatch(
            SettingsEvent.UpdateAge(
                age = age,
                output = ageDetermination
            )
        )
    }

    private fun storeAgeText(age: Int) {
        ageText = age.toString()
    }

    override fun subscribe(callback: (QuavoLinState) -> Unit) {
        // Any earlier listener is removed first, so repeated subscribe calls leave only the newest
        // callback registered.
        subscriber?.let { store.removeSubscriber(it) }
        subscriber = MappedBListener(callback).also {
            store.addSubscriber(it)
        }
    }

    override fun syncAge() {
        scope.launch(context) {
            // Read outside the try, so a failure here is not dispatched as GraduationCheck.Error.
            val userId = query.getCurrentUserId()

            try {
                // Idle is sent before the repository call, so the state shows a check in progress
                // until Success or Error replaces it.
                store.dispatch(SettingsEvent.GraduationCheck.Idle)
                val graduated = userRepository.setAge(userId, ageText)
                store.dispatch(
                    SettingsEvent.GraduationCheck.Success(
                        userId,
                        calendarUtils.getCurrentTimeMillis(),
                        graduated
                    )
                )

                // Runs only after Success is dispatched; an exception thrown by the callback is
                // caught below and dispatched as Error.
                onSyncComplete?.invoke()
            } catch (e: Throwable) {
                store.dispatch(
                    SettingsEvent.GraduationCheck.Error(e)
                )
            }
        }
    }

    override fun setOnSyncComplete(callback: () -> Unit) {
        onSyncComplete = callback
    }

    override fun setAgeSkipped(skipped: Boolean) {
        // The flag is inverted: skipped true dispatches false, so help is hidden when the age is
        // skipped.
        store.dispatch(
            SettingsEvent.ToggleHelpVisibility(!skipped)
        )
    }

    companion object
}
