/*
 * Configures the shared game username flow for Roblox IDs: the stored key, the permission sent
 * with each save, the screen step used in permission events, and validation through the
 * repository's Roblox check on the trimmed name. The permission result comes from whether the
 * parental-control flags report a PIN as set.
 */
package app.daldelio

import app.alerts.query.FeedSelectors
import app.parentalcontrol.flags.ParentalControlFlags
import app.permissions.UserPermissionsRepository
import app.state2.MainState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import keyvaluestore.KeyValueStoreRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class RobloxUsernameViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    keyValueStoreRepository: KeyValueStoreRepository,
    private val validationRepository: ValidationRepository,
    permissionsRepository: UserPermissionsRepository,
    calendarUtils: CalendarUtils,
    scope: CoroutineScope,
    context: CoroutineContext
) : AbstractDaldeLioViewModel(
    store,
    query,
    keyValueStoreRepository,
    permissionsRepository,
    calendarUtils,
    scope,
    context,
) {
    /**
     * Key under which the name is read from and written to the key-value store.
     */
    private val key = "RobloxID"
    override val keyName: String
        get() = key

    private val permission = KWSPermissions.CollectRobloxID
    override val permissionType: KWSPermissions
        get() = permission

    private val area: UsernameStep = UsernameStep.RobloxId
    override val screenType: UsernameStep
        get() = area

    override suspend fun validateUsername(username: String): UsernameStatus {
        return validationRepository.validateRobloxId(username.trim())
    }

    override fun hasPermission(permissions: ParentalControlFlags): Boolean? {
        // Whatever isPinSet returns is dispatched unchanged as this screen's permission result.
        return permissions.isPinSet()
    }

    companion object RobloxUsernameCompanion
}
