/*
 * Copies a GallerySection's id, name, layout and content type into a Parcelable for transfer. Both
 * enums travel as their names and are restored with valueOf, which throws if a name is unknown.
 * Equality, hashing and toString cover the same four fields, so two instances read from parcels of
 * the same section compare equal.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import app.alerts.model.GallerySection
import app.alerts.model.GallerySectionContent

class GallerySectionParcelable(
    override val id: String,
    override val name: String,
    override val layout: GallerySectionLayout,
    override val type: GallerySectionContentType,
) : GallerySection,
    Parcelable {
    /**
     * Always empty here; it is neither written to nor read from the parcel.
     */
    val items: List<GallerySectionContent> = emptyList()

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        layout = GallerySectionLayout.valueOf(parcel.readString()!!),
        type = GallerySectionContentType.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(layout.name)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Compares the four parcelled fields; without this override, equality would be by reference
     * because this is not a data class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GallerySectionParcelable) return false
        return id == other.id &&
            name == other.name &&
            layout == other.layout &&
            type == other.type
    }

    /**
     * Folds the same four fields with the multiply-by-31 scheme, in step with equals, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + layout.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "GallerySectionParcelable(id=$id, name=$name, layout=$layout, type=$type)"

    /**
     * Takes only the four scalar fields from any GallerySection.
     */
    constructor(section: GallerySection) : this(section.id, section.name, section.layout, section.type)

    companion object CREATOR : Parcelable.Creator<GallerySectionParcelable> {
        override fun createFromParcel(parcel: Parcel): GallerySectionParcelable = GallerySectionParcelable(parcel)

        override fun newArray(size: Int): Array<GallerySectionParcelable?> = arrayOfNulls(size)
    }
}
