/*
 * Converts between PlatformIdentity values and their localized names from string resources, in
 * both directions; a name matching neither resource gives null.
 */
package app.mvi

import android.content.res.Resources
import app.resources.StringRes
import enums.PlatformIdentity
import java.util.Locale

/**
 * Finds the PlatformIdentity whose localized name equals [gameName]
 */
fun PlatformIdentity.Companion.fromGameName(resources: Resources, gameName: String): PlatformIdentity? =
    when (gameName) {
        // Branches are tried in order with ==, so the name must equal the resource text exactly.
        resources.getString(StringRes.daldeLioMinecraft) -> PlatformIdentity.MinecraftID
        resources.getString(StringRes.daldeLioRoblox) -> PlatformIdentity.RobloxID
        else -> null
    }

/**
 * Converts the given PlatformIdentity into a localized String
 */
fun PlatformIdentity.getLocalizedName(resources: Resources): String = when (this) {
    // Any identity other than MinecraftID, not only RobloxID, gets the Roblox name.
    PlatformIdentity.MinecraftID -> resources.getString(StringRes.daldeLioMinecraft)
    else -> resources.getString(StringRes.daldeLioRoblox)
}

fun String.toGame(resources: Resources): PlatformIdentity? {
    // Only the first character is title-cased, with the default locale: "minecraft" becomes
    // "Minecraft" before the comparison, and the rest stays as it was.
    val title = this.replaceFirstChar {
        if (it.isLowerCase()) {
            it.titlecase(Locale.getDefault())
        } else {
            it.toString()
        }
    }
    return when (title) {
        resources.getString(StringRes.daldeLioRoblox) -> PlatformIdentity.RobloxID
        resources.getString(StringRes.daldeLioMinecraft) -> PlatformIdentity.MinecraftID
        else -> null
    }
}
