/*
 * Round-trips two Thrift structs through a Parcel and checks that their sticker position sets come
 * back equal.
 */
package com.jalromex.jellychat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.roundTrip

@RunWith(RobolectricTestRunner::class)
class StickerPositionsParcelTest {

    /**
     * The two positions differ only in z-order, so the set comparison fails if either one is lost
     * or merged.
     */
    private val positions = setOf(StickerPosition().setZOrder(3), StickerPosition().setZOrder(7))

    /** The structs have no setter for the positions; the Thrift readers fill the field. */
    private fun <T : Any> T.withPositions(): T = apply {
        // Reflection writes a new HashSet into the field, so each struct holds its own set rather
        // than sharing one.
        javaClass.getDeclaredField("stickerPositions").apply { isAccessible = true }.set(this, HashSet(positions))
    }

    @Test
    fun postContentsAndMessagesKeepTheirStickerPositionsThroughAParcel() {
        assertEquals(positions, roundTrip(FeedItemContents().withPositions(), FeedItemContents.CREATOR).stickerPositions)
        assertEquals(positions, roundTrip(FullMessage().withPositions(), FullMessage.CREATOR).stickerPositions)
    }
}
