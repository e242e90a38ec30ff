/*
 * Connects the Redux store and two repositories to the EvdaZoApi callbacks. Each fetch launches on
 * the given scope in uiContext, reads the current user id from the selectors, and passes either a
 * PlatformIdentity-keyed map or the caught Throwable to whichever callback is stored at that
 * moment. If no callback is stored, the result is dropped, so callers should set callbacks before
 * fetching. observeUsernames instead keeps one store middleware at a time, which reports a
 * matching FormSuccessEvent's value.
 */
package app.evdazo

import app.alerts.query.FeedSelectors
import app.parentalcontrol.flags.ParentalControlFlags
import app.permissions.UserPermissionsRepository
import app.redux.ComparisonMiddleware
import app.redux.Middleware
import app.state2.MainState
import app.state2.UsernameStep
import app.state2.toIdType
import app.state3.FormEvent
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.PlatformIdentity
import keyvaluestore.KeyValueStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class EvdaZoManager(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val keyValueStoreRepository: KeyValueStoreRepository,
    private val permissionsRepository: UserPermissionsRepository,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext
) : EvdaZoApi {

    override fun observeUsernames(type: UsernameStep, callback: (state: Map<PlatformIdentity, String>) -> Unit) {
        // Removes the middleware from any earlier call first, so only the latest step is observed
        // and handlers do not pile up in the store.
        clearMiddleware()

        middleware = addMiddleware(type) {
            // Null or empty values return early, so the callback never receives a blank username.
            val userValue = query.getTypeValue(type) ?: return@addMiddleware
            if (userValue.isEmpty()) {
                return@addMiddleware
            }

            val platformIdentity = type.toIdType()
            // Steps that toIdType cannot map to a platform produce no callback.
            if (platformIdentity != null) {
                callback(mapOf(platformIdentity to userValue))
            }
        }
    }

    override fun fetchGamePermissions() {
        scope.launch(uiContext) {
            val userId = query.getCurrentUserId()
            try {
                val permissions: ParentalControlFlags = permissionsRepository.getAllPermissions(userId)
                permissionsCallback?.let {
                    it(
                        buildMap {
                            // Each flag is compared with == true, so a null result becomes false.
                            put(PlatformIdentity.RobloxID, permissions.isPinSet() == true)
                            put(PlatformIdentity.MinecraftID, permissions.isRestrictedProfile() == true)
                        },
                        null
                    )
                }
            } catch (e: Throwable) {
                permissionsCallback?.let { it(null, e) }
            }
        }
    }

    override fun setUsernamesCallback(callback: (state: Map<PlatformIdentity, String>?, error: Throwable?) -> Unit) {
        usernamesCallback = callback
    }

    override fun setPermissionsCallback(callback: (state: Map<PlatformIdentity, Boolean>?, error: Throwable?) -> Unit) {
        permissionsCallback = callback
    }

    override fun fetchProvidedUsernames() {
        scope.launch(uiContext) {
            val userId = query.getCurrentUserId()
            try {
                val mappings: Map<String, String> = keyValueStoreRepository.getKeyValueStore(userId)
                usernamesCallback?.let {
                    it(
                        buildMap {
                            // Keeps only platforms whose toString() appears as a key. For example,
                            // if RobloxID.toString() is "RobloxID", then mappings
                            // {"RobloxID"→"abc", "x"→"y"} gives {RobloxID→abc}.
                            PlatformIdentity.values().forEach { platform ->
                                mappings[platform.toString()]?.let { evdaZoUsername ->
                                    put(platform, evdaZoUsername)
                                }
                            }
                        },
                        null
                    )
                }
            } catch (e: Throwable) {
                usernamesCallback?.let {
                    it(
                        null,
                        e
                    )
                }
            }
        }
    }

    /**
     * Leaves the store untouched when nothing is installed, and always ends with the field null.
     */
    private fun clearMiddleware() {
        middleware?.let { store.removeMiddleware(it) }
        middleware = null
    }

    private fun addMiddleware(type: UsernameStep, handler: () -> Unit): Middleware<MainState> {
        // Matches only FormSuccessEvent actions whose type equals this step; the instance is
        // returned so clearMiddleware can remove it later.
        val middleware: Middleware<MainState> =
            ComparisonMiddleware({ action -> action is FormEvent.FormSuccessEvent && action.type == type }, handler)
        store.addMiddleware(middleware)
        return middleware
    }

    /**
     * The single middleware installed by observeUsernames, or null when none is installed.
     */
    private var middleware: Middleware<MainState>? = null
    /**
     * Replaced on each setter call; read only when a fetch finishes, so the latest callback
     * receives the result.
     */
    private var usernamesCallback: ((state: Map<PlatformIdentity, String>?, error: Throwable?) -> Unit)? =
        null

    private var permissionsCallback: ((state: Map<PlatformIdentity, Boolean>?, error: Throwable?) -> Unit)? =
        null
}
