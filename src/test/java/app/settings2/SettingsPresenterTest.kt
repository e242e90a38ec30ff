/*
 * Tests SettingsPresenter against a ReduxStore whose reducer records every action it receives and
 * reduces only the dark-mode slice through ProgressReducerProvider. The store's StateDelta passes
 * on the new DarkModeState only when that slice changes, so observers hear about real changes
 * only. A single-field ValueStore behind DarkModeStoreImpl stands in for saved preferences, and a
 * fixed clock always answers 99 ms. Each test builds a fresh presenter over the same store
 * instance, so state left by one call within a test carries into the next.
 */
package app.settings2

import app.alerts.query.FeedSelectors
import app.preferences.ValueStore
import app.reducer.ProgressReducerProvider
import app.state2.DarkModeState
import app.state2.MainState
import app.state2.SessionState
import app.state2.ThemeMode
import app.state3.ProfileEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import darkmode.DarkModeStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Settings: dark mode goes to the store (and its listeners) and is saved for the next start; refresh reloads the logged user. */
@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {

    /**
     * Holds every action the reducer sees, in order, so a test can check the last one dispatched.
     */
    private val actions = mutableListOf<Action>()
    /**
     * The session starts with SerializedLoggedUser("u9", "t9"), whose "u9" reappears in the
     * MemoryLoad action expected by refreshReloadsTheLoggedUser.
     */
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = SerializedLoggedUser("u9", "t9"))),
        Reducer<MainState, MainState> { context ->
            val dark = ProgressReducerProvider().reduce(context)
            // The action is recorded before reducing, so actions that leave the dark-mode slice
            // unchanged are recorded too.
            val reduce: (MainState, Action) -> MainState =
                { state, action -> actions += action; state.copy(darkModeState = dark(state.darkModeState, action)) }
            reduce
        },
        StateDelta { old, new -> if (old.darkModeState != new.darkModeState) listOf(new.darkModeState) else emptyList() }
    )
    /**
     * Holds at most one ThemeMode; load returns null until something is written, a case loadTheme
     * answers with DARK.
     */
    private val saved = object : ValueStore {
        var mode: ThemeMode? = null
        override fun write(data: ThemeMode) { mode = data }
        override fun load() = mode
        override fun clear() { mode = null }
    }
    /**
     * Only getCurrentTimeMillis matters here: its 99 becomes the timestamp in the expected
     * MemoryLoad.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 99L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private fun presenter() = SettingsPresenter(store, FeedSelectors(store), clock, DarkModeStoreImpl(saved))

    @Test
    fun turningDarkModeOffShowsAndSavesTheLightTheme() {
        val seen = mutableListOf<DarkModeState>()
        val settings = presenter()
        settings.observeSettings { seen += it }

        settings.setDarkMode(false)

        assertEquals(ThemeMode.LIGHT, store.current.darkModeState.mode)
        // Exactly one state is heard because the delta emits only when darkModeState changes; a
        // second change from setDarkMode would add a second entry.
        assertEquals(listOf(ThemeMode.LIGHT), seen.map { it.mode })
        assertEquals(ThemeMode.LIGHT, saved.mode)
    }

    @Test
    fun loadingTheThemeUsesTheSavedModeAndDarkWhenNoneIsSaved() {
        presenter().loadTheme()
        assertEquals(ThemeMode.DARK, store.current.darkModeState.mode)

        // Writing the field directly acts like a value saved by an earlier run, which a new
        // presenter then reads.
        saved.mode = ThemeMode.LIGHT
        presenter().loadTheme()
        assertEquals(ThemeMode.LIGHT, store.current.darkModeState.mode)
    }

    @Test
    fun refreshReloadsTheLoggedUser() {
        presenter().refreshUser()

        // "u9" comes from the initial session and 99L from the fake clock, so the action is built
        // from the stored user and the current time.
        assertEquals(ProfileEvent.MemoryLoad("u9", 99L), actions.last())
    }
}
