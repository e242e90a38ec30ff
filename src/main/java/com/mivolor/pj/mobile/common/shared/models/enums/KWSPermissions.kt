/*
 * No @SerialName is used, so each permission's wire string is its constant name exactly as cased.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

@kotlinx.serialization.Serializable
enum class KWSPermissions {
    enableImageUploading,
    DisableSocialFeatures,
    CollectRobloxID,
    CollectMinecraftID,
    sendPushNotification,
    collectNonPersonalData,
}
