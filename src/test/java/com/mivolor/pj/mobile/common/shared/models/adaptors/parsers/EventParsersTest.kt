/*
 * Runs each parser on a JSON string and checks the field names it maps, the defaults it fills in
 * and the input it rejects. The helper at the end lets one test check a failing parse after a
 * passing one.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The calendar's event list, a sticker challenge and a user's permissions, parsed from JSON as the
 * server sends them.
 */
@RunWith(RobolectricTestRunner::class)
class EventParsersTest {

    @Test
    fun eventListParsesRecordsWithTheirUserCommunityAndTimes() {
        // The "unknown" key is in the record to show that keys the model lacks are skipped.
        val list = QuadaRaEventListParser().parse(
            """{"_metadata":{"perPage":20,"pageCount":1,"page":1,"totalCount":1},
               "records":[{"id":"e1","title":"Build off","feedItemId":"f1","userId":"u1",
                 "user":{"id":"u1","name":"host"},"eventTimestamp":1700000000000,"endsAt":1700003600000,
                 "communityId":"c1","isRegistered":true,"gameType":"roblox","unknown":1}]}"""
        )
        assertEquals(1, list.metadata.page)
        val event = list.events.single()
        assertEquals("e1", event.id)
        assertEquals("host", event.user.name)
        // eventTimestamp becomes startTime and endsAt becomes endTime, both as Long milliseconds.
        assertEquals(1_700_000_000_000L, event.startTime)
        assertEquals(1_700_003_600_000L, event.endTime)
        // isRegistered becomes isPlayable, and gameType becomes gameDetail.
        assertEquals(true, event.isPlayable)
        assertEquals("roblox", event.gameDetail)
    }

    @Test
    fun eventListWithoutRecordsIsEmptyAndWithoutMetadataFails() {
        // This metadata has no perPage and still parses; with no "records" key, the event list is
        // empty.
        val empty = QuadaRaEventListParser().parse("""{"_metadata":{"pageCount":0,"page":1,"totalCount":0}}""")
        assertTrue(empty.events.isEmpty())
        // With no _metadata, the parse fails even though records is present.
        assertThrowsSerialization { QuadaRaEventListParser().parse("""{"records":[]}""") }
    }

    @Test
    fun stickerChallengeParsesStickersAndNeedsIdAndUser() {
        val challenge = StickerChallengeParser().parse(
            """{"id":"ch1","userId":"u1","completed":true,
               "collectedStickers":[{"stickerId":"s1","stickerPackId":"p1","stickerPackName":"Pack","stickerUrl":"http://x/s1.png"}]}"""
        )
        assertEquals("ch1", challenge.id)
        assertTrue(challenge.completed)
        assertEquals("s1", challenge.collectedStickers.single().stickerId)
        // Both lists are missing from the input and default to empty.
        assertTrue(challenge.stickersToBeCollected.isEmpty())
        assertTrue(challenge.feedItemIds.isEmpty())
        // An object with only an id is rejected.
        assertThrowsSerialization { StickerChallengeParser().parse("""{"id":"ch1"}""") }
    }

    @Test
    fun userPermissionsMissingKeysAreUnknownButPushIsOff() {
        // With no keys, the two permission grants stay null ("unknown"), while push falls back to
        // false.
        val none = UserPermissionsParser().parse("{}")
        assertNull(none.isCollectRobloxIDGranted)
        assertNull(none.isCollectMinecraftIDGranted)
        assertEquals(false, none.isPushNotificationsEnabled)
        // The keys CollectRobloxID and sendPushNotification map to isCollectRobloxIDGranted and
        // isPushNotificationsEnabled.
        val given = UserPermissionsParser().parse("""{"CollectRobloxID":true,"sendPushNotification":true}""")
        assertEquals(true, given.isCollectRobloxIDGranted)
        assertEquals(true, given.isPushNotificationsEnabled)
    }

    /**
     * Returns quietly only on a SerializationException. Any other exception propagates, and a
     * block that finishes normally fails with an AssertionError.
     */
    private fun assertThrowsSerialization(block: () -> Unit) {
        try {
            block()
        } catch (e: SerializationException) {
            return
        }
        throw AssertionError("expected a SerializationException")
    }
}
