/*
 * Converts username steps to platform identities and checks whether a status is VALID.
 */
package app.state2

import enums.PlatformIdentity

/**
 * Only MinecraftId and RobloxId map to an identity; other steps return null.
 */
internal fun UsernameStep.toIdType(): PlatformIdentity? {
    return when(this) {
        UsernameStep.MinecraftId -> PlatformIdentity.MinecraftID
        UsernameStep.RobloxId -> PlatformIdentity.RobloxID
        else -> null
    }
}

fun UsernameStatus.isNotValid(): Boolean {
    return !this.isValid()
}

fun UsernameStatus.isValid(): Boolean {
    return when(this) {
        UsernameStatus.VALID -> true
        else -> false
    }
}
