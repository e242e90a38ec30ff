/*
 * Contract where callers register result callbacks first, then trigger fetches that report a
 * platform-keyed map or an error; observeUsernames reports per-step form results.
 */
package app.evdazo

import app.state2.UsernameStep
import enums.PlatformIdentity

interface EvdaZoApi {
    fun fetchGamePermissions()
    fun fetchProvidedUsernames()

    fun setUsernamesCallback(callback: (state: Map<PlatformIdentity, String>?, error: Throwable?) -> Unit)
    fun setPermissionsCallback(callback: (state: Map<PlatformIdentity, Boolean>?, error: Throwable?) -> Unit)
    fun observeUsernames(type: UsernameStep, callback: (state: Map<PlatformIdentity, String>) -> Unit)
}
