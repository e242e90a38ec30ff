package com.jalromex.jellychat

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerPositionsParcelTest {

    private val positions = setOf(StickerPosition().setZOrder(3), StickerPosition().setZOrder(7))

    /** The structs have no setter for the positions; the Thrift readers fill the field. */
    private fun <T : Any> T.withPositions(): T = apply {
        javaClass.getDeclaredField("stickerPositions").apply { isAccessible = true }.set(this, HashSet(positions))
    }

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun postContentsAndMessagesKeepTheirStickerPositionsThroughAParcel() {
        assertEquals(positions, roundTrip(FeedItemContents().withPositions(), FeedItemContents.CREATOR).stickerPositions)
        assertEquals(positions, roundTrip(FullMessage().withPositions(), FullMessage.CREATOR).stickerPositions)
    }
}
