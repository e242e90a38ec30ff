/*
 * Builds StickerListAdapter cells for the packs that the backend rule serves to a newly signed-up
 * user, and checks what each cell offers. Taps go to a StickerStoreView that saves the pack and
 * calls back with it, and the adapter then updates the cell. A callback that arrives after the
 * cell has been rebound to another pack leaves that cell showing the new pack.
 */
package app.customise

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Event
import app.alerts.model.User2
import backend.BackendRule
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.sticker_store.StickerStoreView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stickers.stickerRepository
import testing.fake

/** The sticker store's list: each pack from the backend stand-in shows the action its state allows. */
@RunWith(RobolectricTestRunner::class)
class StickerListAdapterTest {

    /**
     * A new backend for every test, since this is a per-test rule.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend
    /**
     * Gives the inflated cells an AppCompat light theme.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light,
    )
    /**
     * Names of packs passed to the store to save, in order.
     */
    private val saved = mutableListOf<String>()

    /**
     * Signs up a user, then loads page 0 of sticker packs with its token. runBlocking waits for
     * the suspending call.
     */
    private fun packs(): List<Event> = runBlocking {
        stickerRepository(server, server.signUp("kim_1").token).getStickerPacks(0).stickers
    }

    /** A user with no followers. */
    private val user = fake<User2>()

    /**
     * Records the pack and reports it saved at once, so the cell updates within performClick.
     */
    private val store = object : StickerStoreView {
        override fun loadStickerPack(event: Event, isSaved: (Event) -> Unit) {
            saved += event.name
            isSaved(event)
        }
        override fun getCollection(): User2 = user
    }

    /**
     * One fresh cell per pack, keyed by pack name. Each call fetches the packs again and builds a
     * new adapter, and getValue throws if a name is missing.
     */
    private fun cells(): Map<String, View> {
        val packs = packs()
        val adapter = StickerListAdapter(context, packs).also { it.setStoreView(store) }
        val parent = FrameLayout(context)
        return packs.indices.associate { packs[it].name to adapter.getView(it, null, parent) }
    }

    private fun View.button() = findViewById<Button>(R.id.store_button)

    @Test
    fun aFreePackIsSavedThroughTheStoreWhenTapped() {
        // A free pack shows its button labelled free.
        val avatars = cells().getValue("Avatars")
        assertEquals(View.VISIBLE, avatars.button().visibility)
        assertEquals(context.getString(R.string.free), avatars.button().text.toString())

        avatars.button().performClick()

        assertEquals(listOf("Avatars"), saved)
        // After the save, the cell shows the downloaded image.
        assertEquals(View.VISIBLE, avatars.findViewById<View>(R.id.downloaded_image).visibility)
    }

    @Test
    fun savedLockedAndCodedPacksShowTheirOwnState() {
        val cells = cells()
        // Binding alone saves nothing. An already saved pack shows the downloaded image, a locked
        // one hides its button behind the unlock text, and a coded one offers unlock.
        assertEquals(View.VISIBLE, cells.getValue("Starter").findViewById<View>(R.id.downloaded_image).visibility)
        assertEquals(View.VISIBLE, cells.getValue("Popular").findViewById<View>(R.id.add_friends_to_unlock_text).visibility)
        assertEquals(View.GONE, cells.getValue("Popular").button().visibility)
        assertEquals(context.getString(R.string.unlock), cells.getValue("Secret").button().text.toString())
        assertEquals(emptyList<String>(), saved)
    }

    @Test
    fun aPackSavedAfterItsCellWasReusedLeavesTheNewPackAsItIs() {
        val packs = packs()
        // Holds the pending save callback until the test calls it.
        var finish = {}
        val slowStore = object : StickerStoreView {
            // Defers isSaved instead of calling it, so the save finishes only after the cell is
            // rebound.
            override fun loadStickerPack(event: Event, isSaved: (Event) -> Unit) { finish = { isSaved(event) } }
            override fun getCollection(): User2 = user
        }
        val adapter = StickerListAdapter(context, packs).also { it.setStoreView(slowStore) }
        val parent = FrameLayout(context)
        val cell = adapter.getView(packs.indexOfFirst { it.name == "Avatars" }, null, parent)
        cell.button().performClick()
        // Scrolled away: the cell now shows the coded pack when Avatars finishes saving.
        adapter.getView(packs.indexOfFirst { it.name == "Secret" }, cell, parent)
        // The late callback for the free pack runs now.
        finish()

        // The cell keeps the coded pack's state: button shown, downloaded image hidden.
        assertEquals(View.VISIBLE, cell.button().visibility)
        assertEquals(View.INVISIBLE, cell.findViewById<View>(R.id.downloaded_image).visibility)
    }
}
