/*
 * Alert kinds tied to wire strings through @SerialName, so decoding "userLikedYourPost" yields
 * UserLikedYourPost.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class AlertType {
    @SerialName("userLikedYourPost")
    UserLikedYourPost,

    @SerialName("userRepliedToYourPost")
    UserRepliedToYourPost,

    @SerialName("userLikedYourPostComment")
    UserLikedYourPostComment,

    @SerialName("userFollowedYou")
    UserFollowedYou,

    @SerialName("userMentionedYouInPost")
    UserMentionedYouInPost,

    @SerialName("userMentionedYouInComment")
    UserMentionedYouInComment,

    @SerialName("userRejammedYourPost")
    UserRejammedYourPost,

    /**
     * The serial string and the constant name differ here, so renaming the constant does not
     * change the wire value "userMadeYouTopHomie".
     */
    @SerialName("userMadeYouTopHomie")
    UserMadeYouTopFriend,

    @SerialName("reachedNewLevel")
    ReachedNewLevel,

    @SerialName("closeToNewLevel")
    CloseToNewLevel,

    @SerialName("shake")
    Shake,

    @SerialName("channelMessage")
    ChannelMessage,

    @SerialName("navigationMessage")
    NavigationMessage,

    @SerialName("permissionPending")
    PermissionPending,

    @SerialName("permissionGranted")
    PermissionGranted,

    @SerialName("permissionDenied")
    PermissionDenied,

    Unknown;

    /**
     * The map is keyed by constant names, not serial strings, so "UserMadeYouTopFriend" is found
     * but "userMadeYouTopHomie" is not.
     */
    companion object {

        // Entries keyed by their declared name
        private val nameToType: Map<String, AlertType> = AlertType.values().associateBy { it.name }
    }
}
