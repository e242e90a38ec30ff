/*
 * Names two external platform identities and recovers one from a KWS permission, a username step
 * or a string, returning null when nothing matches.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import app.state2.UsernameStep

enum class PlatformIdentity {
    MinecraftID,
    RobloxID,
    ;

    companion object {
        /**
         * Every permission except the two collect-ID values maps to null.
         */
        fun fromKwsPermission(permission: KWSPermissions): PlatformIdentity? = when (permission) {
            KWSPermissions.CollectRobloxID -> RobloxID
            KWSPermissions.CollectMinecraftID -> MinecraftID
            else -> null
        }

        fun fromUsernameStateType(usernameStateType: UsernameStep): PlatformIdentity? =
            when (usernameStateType) {
                // Steps other than the two ID steps yield null.
                UsernameStep.RobloxId -> RobloxID
                UsernameStep.MinecraftId -> MinecraftID
                else -> null
            }

        fun fromString(value: String): PlatformIdentity? {
            return runCatching {
                // Only the first character is uppercased before matching, so "robloxID" gives
                // RobloxID while "robloxid" gives null; runCatching also turns any exception into
                // null.
                values().find { it.name == value.replaceFirstChar { char -> char.uppercase() } }
            }.getOrNull()
        }
    }
}
