/*
 * Round-trips GroupParcelable and ImageParcelable through their CREATORs using the roundTrip
 * helper, then checks what comes back field by field. The group helper varies only createdAt,
 * links and the two flags, so the tests can show that null values stay null and that each flag
 * keeps its own value. One test builds a GroupParcelable from another group instance instead of
 * from a parcel.
 */
package com.evnofen.common.views.navigation.transfer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.roundTrip

@RunWith(RobolectricTestRunner::class)
class TransferParcelableTest {

    /**
     * Positional constructor arguments; potd and badges are passed as separate flags near the end,
     * so a swap between them would show up in the asserts.
     */
    private fun group(createdAt: Long?, links: Map<String, String>?, potd: Boolean, badges: Boolean) = GroupParcelable(
        "g1", "Artists", "img.png", createdAt, "u1", null, 42, 3, null, 7, 2, true, "art",
        false, true, "bio", null, links, potd, "post9", badges,
    )

    @Test
    fun groupHandedBetweenScreensKeepsEveryField() {
        // Two links in insertion order; the key-order assert below requires the map that comes
        // back to keep site before shop.
        val copy = roundTrip(group(1_000L, mapOf("site" to "https://a", "shop" to "https://b"), true, false),
            GroupParcelable.CREATOR)

        assertEquals("g1", copy.id)
        assertEquals("Artists", copy.name)
        assertEquals(1_000L, copy.createdAt)
        assertEquals(42, copy.memberCount)
        assertEquals(7, copy.placementId)
        assertEquals(listOf("site", "shop"), copy.links!!.keys.toList())
        assertTrue(copy.hasNewContent)
        assertTrue(copy.isPotdEnabled)
        assertFalse(copy.isBadgesEnabled)
        assertEquals("post9", copy.pinnedFeedItemId)
    }

    @Test
    fun groupAbsentValuesComeBackAbsentAndFlagsStayApart() {
        // Null createdAt and links, with potd false and badges true: the flags are the reverse of
        // the first test's.
        val copy = roundTrip(group(null, null, false, true), GroupParcelable.CREATOR)

        assertNull(copy.createdAt)
        assertNull(copy.deletedAt)
        assertNull(copy.links)
        assertFalse(copy.isPotdEnabled)
        assertTrue(copy.isBadgesEnabled)
        // hasBadgesEnabled is expected to agree with isBadgesEnabled.
        assertTrue(copy.hasBadgesEnabled)
        assertEquals("post9", copy.pinnedFeedItemId)
    }

    @Test
    fun groupCopiedFromAnotherGroupKeepsItsFlags() {
        // The cast to the Group type selects the copying constructor instead of the positional
        // one.
        val copy = GroupParcelable(group(5L, null, true, true) as app.alerts.model.Group)

        assertTrue(copy.isPotdEnabled)
        assertTrue(copy.isBadgesEnabled)
        assertEquals(5L, copy.createdAt)
    }

    @Test
    fun imageWithoutStickerComesBackWithoutOne() {
        // The photo flag is true and the sticker is null.
        val copy = roundTrip(ImageParcelable(true, null, "photo.jpg"), ImageParcelable.CREATOR)

        assertTrue(copy.containsPhoto)
        assertNull(copy.sticker)
        assertEquals("photo.jpg", copy.imageSrc)
    }
}
