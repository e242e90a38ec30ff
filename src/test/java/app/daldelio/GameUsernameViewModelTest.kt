/*
 * Exercises the game username view model on a store that records every dispatched action and on
 * repositories built as reflection proxies. Loading reads the user's key-value map and dispatches
 * an input update. Saving writes one pair and dispatches success. Reset asks the permissions
 * repository for the PIN flag and reports it in a parent-permission event. The tests check the
 * recorded calls and the last dispatched action.
 */
package app.daldelio

import app.alerts.query.FeedSelectors
import app.parentalcontrol.flags.ParentalControlFlags
import app.permissions.UserPermissionsRepository
import app.state2.MainState
import app.state2.SessionState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.state3.FormEvent
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import java.lang.reflect.Proxy
import keyvaluestore.KeyValueStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Game usernames: read from and saved to the user's key-value store, behind the parent-permission check. */
@RunWith(RobolectricTestRunner::class)
class GameUsernameViewModelTest {

    /**
     * Every action dispatched to the store, recorded by the reducer in order.
     */
    private val actions = mutableListOf<Action>()
    /**
     * Each key-value call as its method name followed by its argument list, for example
     * getKeyValueStore[u5].
     */
    private val calls = mutableListOf<String>()
    /**
     * The map returned by getKeyValueStore, holding one saved username.
     */
    private val stored = mutableMapOf("RobloxID" to "builder42")
    /**
     * Answer given to isPinSet and carried into the permission event.
     */
    private var pinSet: Boolean? = true
    /**
     * While true, every call on the permissions proxy throws.
     */
    private var permissionsFail = false

    /**
     * Creates a proxy for interface T that routes each call to answer with the method name and its
     * arguments. args is null for methods without parameters, and the Continuation of a suspend
     * call is dropped so recorded lists hold only real arguments. Whatever answer returns becomes
     * the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = (args ?: emptyArray<Any?>()).filter { it !is kotlin.coroutines.Continuation<*> }
            answer(m.name, a)
        } as T

    /**
     * Logged user u5. The reducer records the action and returns the state unchanged, so only the
     * recorded actions show what happened.
     */
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = SerializedLoggedUser("u5", "t5"))),
        Reducer<MainState, MainState> { { state, action -> actions += action; state } },
        StateDelta { _, _ -> emptyList() }
    )
    /**
     * Records every call. getKeyValueStore returns the stored map, and every other method returns
     * Unit.
     */
    private val keyValues = fake<KeyValueStoreRepository> { name, a ->
        calls += name + a
        if (name == "getKeyValueStore") stored else Unit
    }
    /**
     * Any call throws while permissionsFail is set. Otherwise it returns flags whose isPinSet
     * gives pinSet and whose other methods return null.
     */
    private val permissions = fake<UserPermissionsRepository> { _, _ ->
        if (permissionsFail) throw IllegalStateException("offline")
        fake<ParentalControlFlags> { name, _ -> if (name == "isPinSet") pinSet else null }
    }
    /**
     * Every validation call answers NEUTRAL.
     */
    private val validation = fake<ValidationRepository> { _, _ -> UsernameStatus.NEUTRAL }
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 1L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }
    /**
     * The unconfined scope and dispatcher let each call finish its work before the asserts run.
     */
    private val roblox = RobloxUsernameViewModel(
        store, FeedSelectors(store), keyValues, validation, permissions, clock,
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined
    )

    @Test
    fun theSavedUsernameIsLoadedIntoTheField() {
        var result: Boolean? = null
        // Keeps the success flag passed to the callback.
        roblox.setCallback { ok, _ -> result = ok }

        roblox.getUsername()

        assertEquals(true, result)
        // The map is looked up with the logged user's id.
        assertTrue(calls.contains("getKeyValueStore[u5]"))
        assertTrue(actions.contains(FormEvent.UpdateInputEvent(UsernameStep.RobloxId, "builder42")))
    }

    @Test
    fun theUsernameIsSavedTrimmedUnderTheGamesKeyAndPermission() {
        roblox.updateUsername("  builder43 ")

        // The last call is the write, with the logged user's id first and the value trimmed to
        // builder43.
        assertEquals("setKeyValuePair[u5, RobloxID, builder43, CollectRobloxID, false]", calls.last())
        // Success is dispatched after the write.
        assertTrue(actions.last() is FormEvent.FormSuccessEvent)
    }

    @Test
    fun resetAsksForTheParentsPermissionAndAFailureLeavesItUnknown() {
        roblox.reset()
        // pinSet true is passed on as true in the permission event.
        assertEquals(FormEvent.ParentPermissionEvent(UsernameStep.RobloxId, true), actions.last())

        permissionsFail = true
        // The thrown exception does not escape reset; the event carries null instead.
        roblox.reset()
        assertEquals(FormEvent.ParentPermissionEvent(UsernameStep.RobloxId, null), actions.last())
    }
}
