/*
 * Wraps a FeedsStateId so it can be put into a Parcel as its identifier plus its FeedPath type.
 * The enum is written by name and restored with valueOf, which throws IllegalArgumentException if
 * the name matches no constant.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import app.state2.FeedPath
import app.state2.FeedsStateId

class FeedsStateIdParcelable(
    private val identifier: String,
    private val type: FeedPath,
) : Parcelable {
    /**
     * Rebuilt from the two stored fields at construction, so a parcel round trip yields a
     * FeedsStateId with the same identifier and type.
     */
    val feedsStateId: FeedsStateId = FeedsStateId(identifier = identifier, type = type)

    constructor(feedsStateId: FeedsStateId) : this(feedsStateId.identifier, feedsStateId.type)

    private constructor(parcel: Parcel) : this(
        identifier = parcel.readString()!!,
        type = FeedPath.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(identifier)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedsStateIdParcelable> {
        override fun createFromParcel(parcel: Parcel): FeedsStateIdParcelable = FeedsStateIdParcelable(parcel)

        override fun newArray(size: Int): Array<FeedsStateIdParcelable?> = arrayOfNulls(size)
    }
}
