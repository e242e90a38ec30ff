/*
 * Turns a User2 into an Android Parcelable, so its values can go through a Parcel and be rebuilt
 * as a new UserParcelable that is itself a User2. The secondary constructor copies each property
 * from any User2 and wraps the three optional images in ImageParcelable. writeToParcel and
 * CREATOR.createFromParcel share one positional encoding with no field names in it. They must
 * visit the fields in exactly the same order, so any field that is added or moved has to change in
 * both places in step.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import android.os.Parcelable
import app.alerts.model.User2

class UserParcelable(
    override val id: String,
    override val name: String?,
    override val profileColour: Int?,
    override val bio: String?,
    override val isLoggedUser: Boolean,
    override val isStaff: Boolean,
    override val isPartner: Boolean,
    override val isPrivate: Boolean,
    override val isUltra: Boolean,
    override val isDummy: Boolean,
    override val joinedAt: Long?,
    override val country: String?,
    override val language: String?,
    override val followedUsersCount: Int,
    override val followersCount: Int,
    override val postCount: Int,
    override val userLevel: Int,
    override val isFollowing: Boolean,
    override val isFollowed: Boolean,
    override val profileImage: ImageParcelable?,
    override val feedBackground: ImageParcelable?,
    override val profileBackground: ImageParcelable?,
    override val isEmailSet: Boolean,
    override val usernameChangesCount: Int,
    override val passwordChangesCount: Int,
    override val communityJoinDate: Long?,
    override val dcWinnerCount: Int,
    override val dcRunnersupCount: Int,
    override val graduated: Boolean?,
    override val parentalEmailCaptured: Boolean?,
) : User2, Parcelable {

    /**
     * Copies every User2 property one to one. Each image is rebuilt as an ImageParcelable so it
     * can be written with the nested writeToParcel calls below, and a null image stays null.
     */
    constructor(user: User2) : this(
        id = user.id,
        name = user.name,
        profileColour = user.profileColour,
        bio = user.bio,
        isLoggedUser = user.isLoggedUser,
        isStaff = user.isStaff,
        isPartner = user.isPartner,
        isPrivate = user.isPrivate,
        isUltra = user.isUltra,
        isDummy = user.isDummy,
        joinedAt = user.joinedAt,
        country = user.country,
        language = user.language,
        followedUsersCount = user.followedUsersCount,
        followersCount = user.followersCount,
        postCount = user.postCount,
        userLevel = user.userLevel,
        isFollowing = user.isFollowing,
        isFollowed = user.isFollowed,
        profileImage = user.profileImage?.let { ImageParcelable(it) },
        feedBackground = user.feedBackground?.let { ImageParcelable(it) },
        profileBackground = user.profileBackground?.let { ImageParcelable(it) },
        isEmailSet = user.isEmailSet,
        usernameChangesCount = user.usernameChangesCount,
        passwordChangesCount = user.passwordChangesCount,
        communityJoinDate = user.communityJoinDate,
        dcWinnerCount = user.dcWinnerCount,
        dcRunnersupCount = user.dcRunnersupCount,
        graduated = user.graduated,
        parentalEmailCaptured = user.parentalEmailCaptured,
    )


    /**
     * Zero tells Parcel that no special objects, such as file descriptors, are written.
     */
    override fun describeContents() = 0
    /**
     * Strings go through writeString, which accepts null. Ints are written as plain ints, and
     * Booleans as 1 or 0. Each nullable value that is not a string first gets a presence int: 1
     * followed by the value, or just 0, so the reader knows whether to consume a value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Example: profileColour 0xFF0000 writes 1 and then 16711680, while null writes only 0. A
        // colour of 0 therefore stays distinct from an absent colour.
        profileColour?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(bio)
        out.writeInt(if (isLoggedUser) 1 else 0)
        out.writeInt(if (isStaff) 1 else 0)
        out.writeInt(if (isPartner) 1 else 0)
        out.writeInt(if (isPrivate) 1 else 0)
        out.writeInt(if (isUltra) 1 else 0)
        out.writeInt(if (isDummy) 1 else 0)
        joinedAt?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?:out.writeInt(0)
        out.writeString(country)
        out.writeString(language)
        out.writeInt(followedUsersCount)
        out.writeInt(followersCount)
        out.writeInt(postCount)
        out.writeInt(userLevel)
        out.writeInt(if (isFollowing) 1 else 0)
        out.writeInt(if (isFollowed) 1 else 0)
        // Each image is written inline after its presence flag. The reader must call
        // ImageParcelable.CREATOR at this same position to stay aligned with the fields that
        // follow.
        profileImage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?:out.writeInt(0)
        feedBackground?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?:out.writeInt(0)
        profileBackground?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?:out.writeInt(0)
        out.writeInt(if (isEmailSet) 1 else 0)
        out.writeInt(usernameChangesCount)
        out.writeInt(passwordChangesCount)
        communityJoinDate?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?:out.writeInt(0)
        out.writeInt(dcWinnerCount)
        out.writeInt(dcRunnersupCount)
        // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes just 0.
        graduated?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        parentalEmailCaptured?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcel code
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserParcelable> = object : Parcelable.Creator<UserParcelable> {
            override fun createFromParcel(`in`: Parcel): UserParcelable {
                // Reads in writeToParcel order. For each nullable field, takeIf turns a presence
                // flag of 0 into null, and only a non-zero flag lets let read the value. An absent
                // field therefore consumes one int and a present one consumes the flag plus its
                // value. The id was written from a non-null String, so the !! holds for parcels
                // made by writeToParcel.
                return UserParcelable(
                    id = `in`.readString()!!,
                    name = `in`.readString(),
                    profileColour = `in`.readInt().takeIf { it != 0 }?.let { `in`.readInt() },
                    bio = `in`.readString(),
                    isLoggedUser = `in`.readInt() != 0,
                    isStaff = `in`.readInt() != 0,
                    isPartner = `in`.readInt() != 0,
                    isPrivate = `in`.readInt() != 0,
                    isUltra = `in`.readInt() != 0,
                    isDummy = `in`.readInt() != 0,
                    joinedAt = `in`.readInt().takeIf { it != 0 }?.let { `in`.readLong() },
                    country = `in`.readString(),
                    language = `in`.readString(),
                    followedUsersCount = `in`.readInt(),
                    followersCount = `in`.readInt(),
                    postCount = `in`.readInt(),
                    userLevel = `in`.readInt(),
                    isFollowing = `in`.readInt() != 0,
                    isFollowed = `in`.readInt() != 0,
                    profileImage = `in`.readInt().takeIf { it != 0 }?.let { ImageParcelable.CREATOR.createFromParcel(`in`) },
                    feedBackground = `in`.readInt().takeIf { it != 0 }?.let { ImageParcelable.CREATOR.createFromParcel(`in`) },
                    profileBackground = `in`.readInt().takeIf { it != 0 }?.let { ImageParcelable.CREATOR.createFromParcel(`in`) },
                    isEmailSet = `in`.readInt() != 0,
                    usernameChangesCount = `in`.readInt(),
                    passwordChangesCount = `in`.readInt(),
                    communityJoinDate = `in`.readInt().takeIf { it != 0 }?.let { `in`.readLong() },
                    dcWinnerCount = `in`.readInt(),
                    dcRunnersupCount = `in`.readInt(),
                    graduated = `in`.readInt().takeIf { it != 0 }?.let { `in`.readInt() != 0 },
                    parentalEmailCaptured = `in`.readInt().takeIf { it != 0 }?.let { `in`.readInt() != 0 },
                )
            }

            // Gives Parcel a typed array of nulls for reading arrays of this type.
            override fun newArray(size: Int): Array<UserParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
