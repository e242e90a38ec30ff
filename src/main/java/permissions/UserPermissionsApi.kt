package permissions

import app.network.SuspendUseCase
import app.parentalcontrol.flags.ParentalControlFlags

/**
 * Reads the parental-control permissions of a user: GET /users/{id}/permissions.
 */
interface UserPermissionsApi : SuspendUseCase<UserPermissionsApi.Input, ParentalControlFlags> {
    data class Input(val userId: String)
}
