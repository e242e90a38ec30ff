/*
 * Tests CommonSplashViewModel and FirstInstallDispatcher with collaborators built as
 * java.lang.reflect.Proxy fakes that answer by method name. The fake Store appends every
 * dispatched action to dispatched, which is the tests' only view of side effects. The view model
 * gets Dispatchers.Unconfined as both scope and dispatcher, so any work it launches starts at once
 * on the calling thread. The version-check tests need only getUpdateRequirement, and the
 * first-install tests call FirstInstallDispatcher directly with a fake IdStore.
 */
package app.splash

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.features.AppVersionChecker
import app.features.IxdaVel
import app.state2.MainState
import app.state3.SettingsEvent2
import com.mivolor.pj.mobile.common.shared.redux.Store
import identity.IdStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import redux.Action

/**
 * The splash's startup work sits behind a fixed 2023-03-08 cutoff, which is in force: these tests
 * run behind it, on today's clock, where only the ready listener may run.
 */
@RunWith(RobolectricTestRunner::class)
class CommonSplashViewModelTest {

    private val dispatched = mutableListOf<Action>()

    /**
     * equals, hashCode and toString are answered by the proxy itself, so fakes compare by
     * identity; every other call goes to answer, whose default is null. Proxy turns a null answer
     * for a primitive return type into a NullPointerException, so such methods must be answered
     * explicitly.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> answer(method.name, args)
            }
        } as T

    /**
     * Records the first argument of each dispatch call and returns null for every call, dispatch
     * included.
     */
    private val store: Store<MainState> = fake(Store::class.java) { name, args ->
        if (name == "dispatch") dispatched.add(args!![0] as Action)
        null
    } as Store<MainState>

    private fun checker(available: Boolean, required: Boolean): AppVersionChecker =
        fake(AppVersionChecker::class.java) { name, _ ->
            when (name) {
                "isUpdateAvailable" -> available
                "isUpdateRequired" -> required
                else -> null
            }
        }

    /**
     * Defaults: a checker reporting no update and a first-install checker that does nothing.
     */
    private fun viewModel(
        versionChecker: AppVersionChecker = checker(false, false),
        firstInstall: SplashFlow.FirstInstallChecker = SplashFlow.FirstInstallChecker { },
    ) = CommonSplashViewModel(
        store,
        fake(IxdaVel::class.java),
        versionChecker,
        firstInstall,
        CoroutineScope(Dispatchers.Unconfined),
        Dispatchers.Unconfined,
    )

    @Test
    fun pastTheCutoffOnlyTheReadyListenerRuns() {
        var ready = 0
        var started = 0
        var firstInstall = 0
        val viewModel = viewModel(firstInstall = { firstInstall++ })
        viewModel.setOnReadyListener { ready++ }
        viewModel.setOnStartupListener { started++ }

        viewModel.startup()

        assertEquals(1, ready)
        assertEquals(0, started)
        assertEquals(0, firstInstall)
        // An empty list means startup dispatched nothing at all.
        assertTrue("no settings reset past the cutoff", dispatched.isEmpty())
    }

    @Test
    fun stopClearsTheListeners() {
        var ready = 0
        val viewModel = viewModel()
        viewModel.setOnReadyListener { ready++ }
        // The listener is set and then cleared by stop, so the later startup finds none to call.
        viewModel.stop()

        viewModel.startup()

        assertEquals(0, ready)
    }

    @Test
    fun updateRequirementFollowsTheVersionChecker() {
        // Available and required gives HARD; required but not available gives SOFT; neither gives
        // NONE.
        assertEquals(UpdateRequirement.HARD, viewModel(checker(available = true, required = true)).getUpdateRequirement())
        assertEquals(UpdateRequirement.SOFT, viewModel(checker(available = false, required = true)).getUpdateRequirement())
        assertEquals(UpdateRequirement.NONE, viewModel(checker(available = false, required = false)).getUpdateRequirement())
    }

    /**
     * createId returns "new-id" and records it, so a test can count how many ids were created.
     */
    private fun idStore(hasId: Boolean, created: MutableList<String>): IdStore =
        fake(IdStore::class.java) { name, _ ->
            when (name) {
                "hasId" -> hasId
                "createId" -> "new-id".also { created.add(it) }
                "getId" -> "id"
                else -> null
            }
        }

    @Test
    fun firstInstallCreatesTheIdAndSavesSettingsOnce() {
        val created = mutableListOf<String>()

        FirstInstallDispatcher(store, idStore(hasId = false, created = created)).onFirstInstall()

        assertEquals(listOf("new-id"), created)
        // Exactly one Save and no other action was dispatched.
        assertEquals(listOf<Action>(SettingsEvent2.Save), dispatched)
    }

    @Test
    fun laterLaunchesDoNothing() {
        val created = mutableListOf<String>()

        FirstInstallDispatcher(store, idStore(hasId = true, created = created)).onFirstInstall()

        assertTrue(created.isEmpty())
        // Checks only that Save is absent, so other dispatched actions would not fail this test.
        assertFalse(dispatched.contains(SettingsEvent2.Save))
    }
}
