/*
 * Converts a PlatformIdentity into its KWS permission or username step, the reverse of the lookups
 * in PlatformIdentity; both whens are exhaustive, so a new identity must be mapped here.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import app.state2.UsernameStep

internal fun PlatformIdentity.toKwsPermission(): KWSPermissions {
    return when (this) {
        PlatformIdentity.RobloxID -> KWSPermissions.CollectRobloxID
        PlatformIdentity.MinecraftID -> KWSPermissions.CollectMinecraftID
    }
}

internal fun PlatformIdentity.toUsernameStateType(): UsernameStep {
    return when (this) {
        PlatformIdentity.MinecraftID -> UsernameStep.MinecraftId
        PlatformIdentity.RobloxID -> UsernameStep.RobloxId
    }
}
