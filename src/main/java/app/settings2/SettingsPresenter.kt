/*
 * Implements SettingsController on a shared Store. Each action dispatches an event, and most
 * events carry the current time from CalendarUtils. Observers are listeners added to the store.
 * They are cached in fields so stop() removes the same instances that were added. The dark-mode
 * choice is both dispatched and written to DarkModeStore, and loadTheme reads it back from there.
 */
package app.settings2

import app.alerts.query.FeedSelectors
import app.alerts.subscription.DarkModeListener as MappedLListener
import app.alerts.subscription.UserItemListener
import app.state2.DarkModeState
import app.state2.MainState
import app.state2.ProfileState
import app.state2.ThemeMode
import app.state3.FlagEvent
import app.state3.ModeEvent
import app.state3.ProfileEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import darkmode.DarkModeStore

class SettingsPresenter(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val calendarUtils: CalendarUtils,
    private val repository: DarkModeStore,
    ) : SettingsController {

    private var settingsSubscriber: MappedLListener? = null
    private var stateSubscriber: UserItemListener? = null

    override fun refreshUser() {
        store.dispatch(
            ProfileEvent.MemoryLoad(
                userId = query.getCurrentUserId(),
                timestamp = calendarUtils.getCurrentTimeMillis()
            )
        )
    }

    override fun observeUserState(onNewState: (ProfileState) -> Unit) {
        // Only the first callback is kept: a later call reuses the cached listener, ignores its
        // new onNewState, and adds that listener to the store again.
        val subscriber = stateSubscriber ?: UserItemListener(query::getCurrentUserId, onNewState)
        stateSubscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun observeSettings(onNewState: (DarkModeState) -> Unit) {
        val subscriber = settingsSubscriber ?: MappedLListener(onNewState)
        settingsSubscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun loadTheme() {
        store.dispatch(ModeEvent.Load(
            mode = repository.getMode(),
            timestamp = calendarUtils.getCurrentTimeMillis()
        ))
    }

    override fun setDarkMode(isEnabled: Boolean) {
        // true maps to DARK and false maps to LIGHT, so no other ThemeMode value can come from
        // here.
        val mode = if (isEnabled) ThemeMode.DARK else ThemeMode.LIGHT
        store.dispatch(ModeEvent.Toggle(
            mode = mode,
            timestamp = calendarUtils.getCurrentTimeMillis()
        ))
        // Subscribers are notified by the dispatch before the mode is written to the repository.
        repository.setMode(mode)
    }

    override fun stop() {
        // The fields are not cleared, so a later observe call reuses and re-adds these same
        // listener instances.
        stateSubscriber?.also(store::removeSubscriber)
        settingsSubscriber?.also(store::removeSubscriber)
    }

    override fun logout() {
        store.dispatch(FlagEvent.FlagClear)
    }

    override fun start() {
        store.dispatch(FlagEvent.FlagSet)
    }
}
