/*
 * Supplies the base JSON model parser with the generated serializer of its nested data class,
 * which maps a user's permission flags onto the UserPermissions interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import model.UserPermissions
import app.json2.JsonModelParser as BaseParser

/**
 * Reflection of a user's permissions that they have given
 */
class UserPermissionsParser() : BaseParser<UserPermissionsParser.SerializedUserPermissionsParser>(UserPermissionsParser.SerializedUserPermissionsParser.serializer()) {

    /**
     * JSON keys differ from the property names, and an absent key leaves the Roblox and Minecraft
     * flags null but push notifications false.
     */
    @Serializable
    data class SerializedUserPermissionsParser(
        @SerialName("CollectRobloxID")
        override val isCollectRobloxIDGranted: Boolean? = null,
        @SerialName("CollectMinecraftID")
        override val isCollectMinecraftIDGranted: Boolean? = null,
        @SerialName("sendPushNotification")
        override val isPushNotificationsEnabled: Boolean? = false
    ) : UserPermissions
}
