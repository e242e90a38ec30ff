/*
 * Runs CommonStickerRepository against the backend rule as a freshly signed-up user, with saved
 * packs held in memory. It checks which packs are available after saving and removing one, and how
 * locking depends on the number passed to getStickerPacks.
 */
package stickers

import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sticker packs a user may use, through CommonStickerRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonStickerRepositoryTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    /**
     * JUnit makes a new test instance per test, so packs saved in one test never carry into
     * another.
     */
    private val saved = SavedPacks()
    private fun repository(token: String) = stickerRepository(server, token, saved)

    @Test
    fun availablePacksAreTheSavedAndTheDefaultOnes() = runBlocking {
        val repository = repository(server.signUp("ann_1").token)
        val all = repository.getStickerPacks(0).stickers
        repository.saveStickerPack(all.first { it.name == "Popular" })

        val available = repository.getAvailableStickerPacks()
        assertEquals("Sticker Packs", available.name)
        // The default pack comes first, followed by the saved one.
        assertEquals(listOf("Starter", "Popular"), available.stickers.map { it.name })
        assertEquals(listOf(true, true), available.stickers.map { it.isAvailable })

        repository.removeStickerPack(all.first { it.name == "Popular" })
        assertEquals(listOf("Starter"), repository.getAvailableStickerPacks().stickers.map { it.name })
    }

    @Test
    fun everyPackIsListedAndLockedUntilTheUserHasItsFollowers() = runBlocking {
        val repository = repository(server.signUp("ann_1").token)
        val few = repository.getStickerPacks(1).stickers.associateBy { it.name }
        assertEquals(listOf("Starter", "Avatars", "Popular", "Secret"), few.keys.toList())
        assertEquals(true, few.getValue("Popular").locked)
        assertEquals(false, few.getValue("Avatars").locked)
        // associateBy keeps the list's order, so keys and values line up with the server's order;
        // only the default Starter is available because nothing was saved.
        assertEquals(listOf(true, false, false, false), few.values.map { it.isAvailable })
        assertEquals(listOf(null, null, null, "open-sesame"), few.values.map { it.unlockCode })

        // Popular is locked when getStickerPacks is called with 1 and unlocked when called with 2.
        assertEquals(false, repository.getStickerPacks(2).stickers.first { it.name == "Popular" }.locked)
    }
}
