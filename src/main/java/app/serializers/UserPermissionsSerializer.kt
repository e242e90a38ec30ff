/*
 * Serializes parental control flags as a permissions record, using JSON by default. A different
 * inner serializer can be passed to the constructor.
 */
package app.serializers

import app.json2.JsonModelSerializer
import app.json2.Serializer
import app.parentalcontrol.flags.ParentalControlFlags
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedUserPermissions

class UserPermissionsSerializer(
    internalSerializer: Serializer<SerializedUserPermissions> = JsonModelSerializer(
        SerializedUserPermissions.serializer()
    )
) : Serializer<ParentalControlFlags> {
    private val serializer = internalSerializer

    /**
     * Each flag fills one record field: pin set goes to the Roblox ID field, restricted profile to
     * the Minecraft ID field, age gate to push notifications, and time limit reached to social
     * features disabled.
     */
    override fun serialize(model: ParentalControlFlags) = serializer.serialize(
        SerializedUserPermissions(
            isCollectRobloxIDGranted = model.isPinSet(),
            isCollectMinecraftIDGranted = model.isRestrictedProfile(),
            isPushNotificationsEnabled = model.isAgeGateEnabled(),
            isSocialFeaturesDisabled = model.isTimeLimitReached()
        )
    )
}
