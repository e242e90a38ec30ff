/*
 * Tests CommonStickersViewModel with the app store and a real sticker repository against
 * BackendRule. Its CoroutineScope sits over a shared Job, so settle can wait for every launched
 * load. States reach the subscriber from loads on Dispatchers.IO and may arrive on another thread,
 * so they are collected under a lock. Tests then read either the last collected state or
 * store.current. A failed load must still end loading and leave its error in the store.
 */
package app.stickers.viewmodel

import app.alerts.query.FeedSelectors
import app.state2.StickerKeyboardState
import app.viewstate.StickerPacksViewState
import backend.BackendRule
import app.platform.DeviceClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.createAppStore
import stickers.stickerRepository

/**
 * The sticker store's and keyboard's packs: CommonStickersViewModel loads them from the backend
 * stand-in into the app's store, and its subscriber gets the keyboard state the store screen lists.
 */
@RunWith(RobolectricTestRunner::class)
class CommonStickersViewModelTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend
    private val store = createAppStore()
    /**
     * Parent of every coroutine the view model launches in its scope; settle waits on its
     * children.
     */
    private val job = Job()
    private val states = mutableListOf<StickerKeyboardState>()

    private fun viewModel(token: String): CommonStickersViewModel {
        return CommonStickersViewModel(store, FeedSelectors(store), CoroutineScope(job), DeviceClock(), Dispatchers.IO, stickerRepository(server, token))
    }

    /**
     * Snapshots the current children and joins each; children launched after the snapshot are not
     * waited for.
     */
    private fun settle() = runBlocking { job.children.toList().forEach { it.join() } }

    @Test
    fun loadedPacksReachTheSubscriberAndOnlyTheSavedOnesTheKeyboard() {
        val viewModel = viewModel(server.signUp("sam_1").token)
        viewModel.subscribe { synchronized(states) { states += it } }

        viewModel.loadStickerPacks(false)
        settle()

        val packs = states.last().stickerPacksState
        assertFalse(packs.isLoading)
        // Four packs in the backend's order; Secret's lockCode matches the unlock code the backend
        // maps it to.
        assertEquals(listOf("Starter", "Avatars", "Popular", "Secret"), packs.packs.map { it.name })
        assertEquals("open-sesame", packs.packs.first { it.name == "Secret" }.lockCode)
        // For a new user, only Starter is among the keyboard's downloaded items.
        assertEquals(listOf("Starter"), StickerPacksViewState(packs).downloadedItems.map { it.pack.name })
    }

    @Test
    fun savingAPackMakesItAvailableInTheKeyboard() {
        val viewModel = viewModel(server.signUp("sam_1").token)
        viewModel.subscribe { synchronized(states) { states += it } }
        viewModel.loadStickerPacks(false)
        settle()
        val popular = states.last().stickerPacksState.packs.first { it.name == "Popular" }

        // The result is read from store.current without settle, so the store must already be
        // updated when this call returns.
        viewModel.setStickerPackSaved(popular, false)

        val packs = store.current.stickerKeyboardState.stickerPacksState
        assertTrue(packs.packs.first { it.name == "Popular" }.isOwned)
        assertEquals(listOf("Starter", "Popular"), StickerPacksViewState(packs).downloadedItems.map { it.pack.name })
    }

    @Test
    fun aFailedLoadEndsLoadingWithTheError() {
        // An unknown token and a closed server make the load fail.
        val viewModel = viewModel("no-such-token")
        backend.close()

        viewModel.loadStickerPacks(true)
        settle()

        val packs = store.current.stickerKeyboardState.stickerPacksState
        // A failure still clears isLoading and keeps the error.
        assertFalse(packs.isLoading)
        assertNotNull(packs.error)
    }
}
