/*
 * Copies any Link sticker into a Parcelable so it can cross a Parcel boundary. writeToParcel
 * writes id, packId, packName and url in that order, and the private Parcel constructor must read
 * them back in the same order.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import app.alerts.model.Link

class AvatarStickerParcelable(
    override val id: String,
    override val packId: String?,
    override val packName: String?,
    override val url: String?,
) : Link,
    Parcelable {
    constructor(sticker: Link) : this(sticker.id, sticker.packId, sticker.packName, sticker.url)

    /**
     * id is read with !! because it is non-null and always written first; the other three strings
     * may come back null.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        packId = parcel.readString(),
        packName = parcel.readString(),
        url = parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(id)
            writeString(packId)
            writeString(packName)
            writeString(url)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvatarStickerParcelable> {
        override fun createFromParcel(parcel: Parcel): AvatarStickerParcelable = AvatarStickerParcelable(parcel)

        override fun newArray(size: Int): Array<AvatarStickerParcelable?> = arrayOfNulls(size)
    }
}
