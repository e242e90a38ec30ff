/*
 * Parcels an image description made of a photo flag, an optional sticker and an optional image
 * source, reusing AvatarStickerParcelable for the sticker. The sticker is written inline after a
 * presence flag, so its four strings sit between the photo flag and imageSrc in the parcel.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import app.alerts.model.Feed as AvatarImage

class ImageParcelable(
    override val containsPhoto: Boolean,
    override val sticker: AvatarStickerParcelable?,
    override val imageSrc: String?,
) : AvatarImage,
    Parcelable {
    private constructor(parcel: Parcel) : this(
        containsPhoto = parcel.readInt() != 0,
        sticker = if (parcel.readInt() == 0) null else AvatarStickerParcelable.createFromParcel(parcel),
        imageSrc = parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeInt(if (containsPhoto) 1 else 0)
            sticker?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(imageSrc)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A sticker from any Link implementation is copied into AvatarStickerParcelable so the nested
     * writeToParcel can write it.
     */
    constructor(image: AvatarImage) : this(
        containsPhoto = image.containsPhoto,
        sticker = image.sticker?.let { AvatarStickerParcelable(it) },
        imageSrc = image.imageSrc,
    )

    companion object CREATOR : Parcelable.Creator<ImageParcelable> {
        override fun createFromParcel(parcel: Parcel): ImageParcelable = ImageParcelable(parcel)

        override fun newArray(size: Int): Array<ImageParcelable?> = arrayOfNulls(size)
    }
}
