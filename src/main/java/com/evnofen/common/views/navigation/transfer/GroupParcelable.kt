/*
 * Flattens a Group's 21 constructor values into a Parcel and rebuilds them in exactly the same
 * order. Strings are written directly, nullable numbers and the links map carry a leading int
 * presence flag, and booleans travel as 0 or 1 ints. Adding, removing or reordering a field means
 * changing writeToParcel and the Parcel constructor together, or every later field is read from
 * the wrong position.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import app.alerts.model.Group

class GroupParcelable(
    override val id: String,
    override val name: String,
    override val imageSrc: String?,
    override val createdAt: Long?,
    override val createdBy: String?,
    override val deletedAt: Long?,
    override val memberCount: Int,
    override val onlineMemberCount: Int,
    override val joinedAt: Long?,
    override val placementId: Int?,
    override val frequency: Int,
    override val isOfficial: Boolean,
    override val category: String?,
    override val isMember: Boolean,
    private val newContent: Boolean,
    override val bio: String?,
    override val backgroundSrc: String?,
    override val links: Map<String, String>?,
    private val potdEnabled: Boolean,
    override val pinnedFeedItemId: String?,
    private val badgesEnabled: Boolean,
) : Group,
    Parcelable {
    override val hasNewContent: Boolean
        get() = newContent
    /**
     * hasPotdEnabled and hasBadgesEnabled return the same stored flags as isPotdEnabled and
     * isBadgesEnabled below.
     */
    val hasPotdEnabled: Boolean
        get() = potdEnabled
    val hasBadgesEnabled: Boolean
        get() = badgesEnabled
    override val isPotdEnabled: Boolean
        get() = potdEnabled
    override val isBadgesEnabled: Boolean
        get() = badgesEnabled

    /**
     * readString returns nullable strings, so the map is built with nullable key and value types
     * and then cast to Map<String, String>; the suppression covers that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        imageSrc = parcel.readString(),
        createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        createdBy = parcel.readString(),
        deletedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        memberCount = parcel.readInt(),
        onlineMemberCount = parcel.readInt(),
        joinedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        placementId = if (parcel.readInt() == 0) null else parcel.readInt(),
        frequency = parcel.readInt(),
        isOfficial = parcel.readInt() != 0,
        category = parcel.readString(),
        isMember = parcel.readInt() != 0,
        newContent = parcel.readInt() != 0,
        bio = parcel.readString(),
        backgroundSrc = parcel.readString(),
        links =
            if (parcel.readInt() == 0) {
                null
            } else {
                // The entry count comes before the pairs, so it is read first; for example a
                // two-link map is read as flag 1, size 2, then key, value, key, value.
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were written, which is the
                // iteration order of the source map.
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        put(parcel.readString(), parcel.readString())
                    }
                } as Map<String, String>
            },
        potdEnabled = parcel.readInt() != 0,
        pinnedFeedItemId = parcel.readString(),
        badgesEnabled = parcel.readInt() != 0,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(imageSrc)
            // Nullable values are preceded by a presence flag: 1 when set, 0 when null.
            createdAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(createdBy)
            deletedAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeInt(memberCount)
            writeInt(onlineMemberCount)
            joinedAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            // placementId carries an int payload after its flag, while the three timestamps above
            // carry longs; the reader must mirror each width.
            placementId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(frequency)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isOfficial) 1 else 0)
            writeString(category)
            writeInt(if (isMember) 1 else 0)
            writeInt(if (newContent) 1 else 0)
            writeString(bio)
            writeString(backgroundSrc)
            // A null map writes only 0, while an empty map writes 1 followed by size 0, so the
            // reader can tell null from empty.
            links?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { (k, v) ->
                    writeString(k)
                    writeString(v)
                }
            } ?: writeInt(0)
            writeInt(if (potdEnabled) 1 else 0)
            writeString(pinnedFeedItemId)
            writeInt(if (badgesEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Arguments are positional in primary constructor order; hasNewContent, isPotdEnabled and
     * isBadgesEnabled fill the private newContent, potdEnabled and badgesEnabled fields.
     */
    constructor(group: Group) : this(
        group.id,
        group.name,
        group.imageSrc,
        group.createdAt,
        group.createdBy,
        group.deletedAt,
        group.memberCount,
        group.onlineMemberCount,
        group.joinedAt,
        group.placementId,
        group.frequency,
        group.isOfficial,
        group.category,
        group.isMember,
        group.hasNewContent,
        group.bio,
        group.backgroundSrc,
        group.links,
        group.isPotdEnabled,
        group.pinnedFeedItemId,
        group.isBadgesEnabled,
    )

    companion object CREATOR : Parcelable.Creator<GroupParcelable> {
        override fun createFromParcel(parcel: Parcel): GroupParcelable = GroupParcelable(parcel)

        override fun newArray(size: Int): Array<GroupParcelable?> = arrayOfNulls(size)
    }
}
