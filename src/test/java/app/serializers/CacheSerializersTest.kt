/*
 * Each test writes a model with one of the cache serializers and reads the JSON back with the
 * app's parser. It then checks that the fields the caches rely on survive the round trip.
 */
package app.serializers

import app.copy.CopiedRejamUsers
import app.json2.JsonModelParser
import app.parsers.RejamUsersParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackMetadataParser.SerializableStickerPackMetadata
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackParser.SerializableStickerPack
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the caches write must read back through the app's own parsers. */
@RunWith(RobolectricTestRunner::class)
class CacheSerializersTest {

    @Test
    fun loggedUserKeepsItsSessionToken() {
        val json = LoggedUserSerializer().serialize(SerializedLoggedUser("u1", "token-1"))

        // The JSON is read back with the serializer generated for SerializedLoggedUser.
        val back = JsonModelParser(SerializedLoggedUser.serializer()).parse(json)

        assertEquals("u1", back.id)
        assertEquals("token-1", back.token)
    }

    @Test
    fun stickerPacksKeepLockAndMetadataFlags() {
        val pack = SerializableStickerPack(
            id = "p1", name = "Pets", previewUrl = "prev", bannerUrl = "ban",
            metadata = SerializableStickerPackMetadata(isAnimated = true, isSponsored = true),
            isLocked = true, followersRequired = 5, unlockCode = "CODE"
        )

        val json = StickerPackListSerializer().serialize(listOf(pack))
        // StickerPackListSerializer writes a JSON array, so it is read back with a list
        // serializer; single() requires exactly one pack.
        val back = JsonModelParser(ListSerializer(StickerPackParser.SerializableStickerPack.serializer())).parse(json).single()

        // The pack was written with isLocked and is read back through the locked property.
        assertTrue(back.locked)
        assertEquals(5, back.followersRequired)
        assertTrue(back.metadata.isAnimated)
        assertTrue(back.metadata.isSponsored)
        assertEquals("CODE", back.unlockCode)
    }

    @Test
    fun rejamTimesRoundTripUnderTheUsersKey() {
        val json = RejamUsersSerializer().serialize(CopiedRejamUsers(mapOf("u1" to 42L)))

        // The raw JSON must hold the quoted "users" key.
        assertTrue(json.contains("\"users\""))
        // RejamUsersParser exposes the parsed user id to time map as map.
        assertEquals(mapOf("u1" to 42L), RejamUsersParser().parse(json).map)
    }
}
