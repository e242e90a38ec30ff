/*
 * Shared base for game username screens that keeps the entered name in a per-user key-value store.
 * Subclasses supply the key, the permission name sent with each save, and how parental-control
 * flags turn into a permission result. reset fetches those flags again and dispatches the result
 * tagged with the subclass's screen type. getUsername loads the saved value into the input and
 * reports through the callback set with setCallback, which stop clears.
 */
package app.daldelio

import app.alerts.query.FeedSelectors
import app.parentalcontrol.flags.ParentalControlFlags
import app.permissions.UserPermissionsRepository
import app.state2.MainState
import app.state3.FormEvent
import app.username2.AbstractUsernameViewModel as AbstractUsernameViewModel2
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import keyvaluestore.KeyValueStoreRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A shared abstract class for any game username entry.
 */
abstract class AbstractDaldeLioViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val keyValueStoreRepository: KeyValueStoreRepository,
    private val permissionsRepository: UserPermissionsRepository,
    calendarUtils: CalendarUtils,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) : AbstractUsernameViewModel2(
    store = store,
    calendarUtils = calendarUtils,
    query = query,
    scope = scope,
    context = context,
) {

    abstract val keyName: String

    abstract val permissionType: KWSPermissions

    /**
     * Maps the fetched flags to the dispatched permission value; null is allowed and is also what
     * a failed fetch dispatches.
     */
    abstract fun hasPermission(permissions: ParentalControlFlags): Boolean?

    private var completionCallback: ((Boolean?, Throwable?) -> Unit)? = null

    /**
     * The user id is read before launching, so the fetch uses the user that is current when this
     * is called.
     */
    private fun getPermission() {
        val userId: String = query.currentUserId
        scope.launch(context) {
            try {
                val permissions = permissionsRepository.getAllPermissions(userId)
                val hasPermission = hasPermission(permissions)
                store.dispatch(FormEvent.ParentPermissionEvent(screenType, hasPermission))
            } catch (ex: Throwable) {
                store.dispatch(FormEvent.ParentPermissionEvent(screenType, null))
            }
        }
    }

    /**
     * The name is trimmed before saving, and isGraduated falls back to false when the current user
     * flag is null.
     */
    override suspend fun saveUsername(username: String) = keyValueStoreRepository.setKeyValuePair(
        userId = query.currentUserId,
        key = keyName,
        value = username.trim(),
        permission = permissionType.name,
        isGraduated = query.currentUserFlag ?: false,
    )

    override fun reset() {
        super.reset()
        getPermission()
    }

    override fun stop() {
        super.stop()
        completionCallback = null
    }

    override fun dispose() {
    }

    fun getUsername(): Job =
        scope.launch(context) {
            try {
                val keyValueStore = keyValueStoreRepository.getKeyValueStore(
                    userId = query.currentUserId,
                )
                // A missing key yields an empty input, and the callback reports success before the
                // input is updated.
                val username = keyValueStore[keyName] ?: ""
                completionCallback?.invoke(true, null)
                updateInput(
                    input = username,
                )
            } catch (t: Throwable) {
                completionCallback?.invoke(null, t)
            }
        }

    fun setCallback(callback: (Boolean?, Throwable?) -> Unit) {
        completionCallback = callback
    }
}
