/*
 * Decodes a permissions JSON object into five nullable booleans and exposes them through the
 * ParentalControlFlags getters, each getter returning the value read from one fixed JSON key.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.parentalcontrol.flags.ParentalControlFlags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys give false for sendPushNotification and DisableSocialFeatures but null for the
 * other three, while an explicit JSON null gives null for any of them.
 */
@Serializable
data class SerializedUserPermissions(
    @SerialName("CollectRobloxID")
    private val isCollectRobloxIDGranted: Boolean? = null,

    @SerialName("CollectMinecraftID")
    private val isCollectMinecraftIDGranted: Boolean? = null,

    @SerialName("sendPushNotification")
    private val isPushNotificationsEnabled: Boolean? = false,

    @SerialName("DisableSocialFeatures")
    private val isSocialFeaturesDisabled: Boolean? = false,

    @SerialName("DisableImageUploading")
    private val isImageUploadingDisabled: Boolean? = null
) : ParentalControlFlags {
    override fun isPinSet(): Boolean? = isCollectRobloxIDGranted
    override fun isRestrictedProfile(): Boolean? = isCollectMinecraftIDGranted
    override fun isAgeGateEnabled(): Boolean? = isPushNotificationsEnabled
    override fun isTimeLimitReached(): Boolean? = isSocialFeaturesDisabled
    override fun isContentFiltered(): Boolean? = isImageUploadingDisabled
}
