/*
 * Builds a real ReduxStore whose reducer updates only the levels slice through WordStateReducer,
 * plus a delta that reports changed levels states to subscribers. LevelsViewModel runs on
 * Dispatchers.Unconfined with a repository fake, so loadLevels has finished by the time it
 * returns. Each test checks what subscribers saw or what the store holds afterwards.
 */
package app.levels

import app.alerts.model.Event
import app.alerts.model.GroupSection
import app.reducer.WordStateReducer
import app.state2.LevelsState
import app.state2.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import levels.LevelsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/**
 * Levels load through the store: the view model dispatches idle then the result, the levels
 * reducer keeps them in MainState, and the subscriber sees each levels state in turn.
 */
@RunWith(RobolectricTestRunner::class)
class LevelsViewModelTest {

    /**
     * This is a fixed level fake; the lists compare it by equality against what the store holds.
     */
    private val level = object : GroupSection {
        override val level = 4
        override val followers = 10
        override val features = listOf("Rookie")
        override val stickerPacks = emptyList<Event>()
    }

    // The root reducer's levels slice, and a delta that reports a changed levels state.
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(levelsState = WordStateReducer().reduce(context)(state.levelsState, action)) }
        },
        StateDelta { old, new -> if (old.levelsState == new.levelsState) emptyList() else listOf(new.levelsState) }
    )

    /**
     * Both the scope and the dispatcher are Unconfined, so the whole load completes inside
     * loadLevels and the assertions need no waiting.
     */
    private fun viewModel(levels: suspend () -> List<GroupSection>) = LevelsViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        object : LevelsRepository { override suspend fun getLevels() = levels() }
    )

    @Test
    fun loadShowsLoadingThenTheLevels() {
        val seen = mutableListOf<LevelsState>()
        val viewModel = viewModel { listOf(level) }
        // The subscriber collects each levels state the delta reports.
        viewModel.subscribe { seen += it }

        viewModel.loadLevels()

        // Exactly two states reach the subscriber, in this order: loading, then the loaded levels.
        assertEquals(listOf(LevelsState(isLoading = true), LevelsState(levels = listOf(level))), seen)
        assertEquals(listOf(level), store.current.levelsState.levels)
    }

    @Test
    fun failedLoadKeepsTheErrorAndNoLevels() {
        val error = IllegalStateException("offline")
        // The repository throws, and that failure must end up in the store rather than escape
        // loadLevels.
        viewModel { throw error }.loadLevels()

        // assertSame checks that the stored error is the very exception the repository threw.
        assertSame(error, store.current.levelsState.error)
        assertTrue(store.current.levelsState.levels.isEmpty())
    }
}
