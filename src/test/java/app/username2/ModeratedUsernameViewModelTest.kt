/*
 * Drives CreateUsernameViewModel through typing and random-name generation. It uses a rules
 * repository that rejects only usernames shorter than three characters, and a proxied
 * UserRepository whose moderation answer, generated name and failure each test sets. The scope
 * runs on Dispatchers.Unconfined, so a call returns with its result already in the store unless
 * moderation suspends. checked lists every name sent to moderation, which lets tests show that
 * local rules stop a name before the server sees it. State is read from the store's username map
 * under the CreateUsername step.
 */
package app.username2

import app.alerts.model.KeyValue
import app.alerts.model.NameCheck
import app.alerts.query.FeedSelectors
import app.state2.InputStatus
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.user2.UserRepository
import app.usernames.UsernameGenerator
import app.validation.ValidationRepository
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.createAppStore
import testing.TestClock

/**
 * The create-username screen's view model: local rules, then the server's moderation, each stage
 * reduced into the store's username state for the create step.
 */
@RunWith(RobolectricTestRunner::class)
class ModeratedUsernameViewModelTest {

    /**
     * Tests show that reserved is reported over not allowed, and not allowed over not available.
     */
    private class Check(override val available: Boolean, override val allowed: Boolean, override val reserved: Boolean) : NameCheck

    private val rules = object : ValidationRepository {
        override suspend fun validateGroupName(groupName: String) = UsernameStatus.VALID
        override suspend fun validateUsername(username: String) =
            if (username.length < 3) UsernameStatus.SHORT_LENGTH else UsernameStatus.VALID
        override suspend fun validateRobloxId(robloxId: String) = UsernameStatus.VALID
        override suspend fun validateEmail(email: String) = InputStatus.VALID
        override suspend fun validateMinecraftId(minecraftId: String) = UsernameStatus.VALID
    }

    /**
     * Names passed to moderateUsername, in call order.
     */
    private val checked = mutableListOf<String>()
    /**
     * The default answer is available, allowed and not reserved.
     */
    private var server: NameCheck = Check(available = true, allowed = true, reserved = false)
    private var generated: KeyValue? = null
    /**
     * When set, every proxied call throws it before the method name is looked at.
     */
    private var failure: Throwable? = null
    // When set, the server's moderation answers only once this returns.
    private var slowAnswer: (suspend () -> NameCheck)? = null

    // Only the calls the view model makes answer; none of them suspends.
    private val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, method, args ->
        failure?.let { throw it }
        // The proxy sees every call to UserRepository, so it answers by method name and rejects
        // any method it does not know.
        when (method.name) {
            "moderateUsername" -> {
                // The name arrives as the first argument.
                checked += args[0] as String
                // A suspend function receives its Continuation as the last argument, here args[1].
                // Starting slowAnswer with it returns COROUTINE_SUSPENDED when it suspends, and
                // the proxy passes that back so the caller suspends until the continuation is
                // resumed. When slowAnswer is null, the elvis falls back to server.
                @Suppress("UNCHECKED_CAST")
                slowAnswer?.startCoroutineUninterceptedOrReturn(args[1] as Continuation<NameCheck>) ?: server
            }
            "generateRandomUsername" -> generated
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserRepository

    /**
     * Each test instance gets its own store, so state does not carry over between tests.
     */
    private val store = createAppStore()
    /**
     * Dispatchers.Unconfined runs launched coroutines at once on the calling thread until they
     * first suspend.
     */
    private val viewModel = CreateUsernameViewModel(
        store, FeedSelectors(store), users, rules, TestClock(700L),
        CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext, UsernameGenerator(),
    )

    /**
     * getValue throws if the map has no entry for the CreateUsername step.
     */
    private fun state() = store.current.usernameState.getValue(UsernameStep.CreateUsername)

    @Test
    fun aTakenNameIsReportedDuplicatedWithThreeSuggestions() {
        server = Check(available = false, allowed = true, reserved = false)

        // The surrounding spaces are dropped both before moderation and before the input is
        // stored, as the next two checks show.
        viewModel.updateInput("  sam42 ")

        assertEquals(listOf("sam42"), checked)
        assertEquals("sam42", state().input)
        assertEquals(UsernameStatus.DUPLICATED, state().output)
        assertEquals(3, state().suggestions.size)
        // Each suggestion is "sam" plus three characters, six in all. The trailing digits of
        // "sam42" do not survive.
        assertTrue(state().suggestions.all { it.startsWith("sam") && it.length == 6 })
    }

    @Test
    fun localRulesRejectBeforeTheServerIsAsked() {
        // "ab" has two characters, one under the rule's minimum of three.
        viewModel.updateInput("ab")

        assertEquals(UsernameStatus.SHORT_LENGTH, state().output)
        assertTrue(checked.isEmpty())
    }

    @Test
    fun reservedWinsOverForbiddenAndForbiddenOverTaken() {
        server = Check(available = false, allowed = false, reserved = true)
        viewModel.updateInput("admin")
        assertEquals(UsernameStatus.RESERVED, state().output)

        server = Check(available = false, allowed = false, reserved = false)
        viewModel.updateInput("rude1")
        assertEquals(UsernameStatus.FORBIDDEN, state().output)
        // A name that is not allowed gets no suggestions, unlike the taken name in the first test.
        assertTrue(state().suggestions.isEmpty())
    }

    @Test
    fun aGeneratedNameIsModeratedAndKeptAsTheRandomUsername() {
        generated = object : KeyValue {
            override val username = "blue_fox"
            override val moderationToken: String? = "tok"
        }

        // Here dispose is the call after which the generated name shows up in moderation and in
        // the state.
        viewModel.dispose()

        assertEquals(listOf("blue_fox"), checked)
        assertEquals(UsernameStatus.VALID, state().output)
        // The KeyValue object itself is kept, with its token.
        assertSame(generated, state().randomUsername)
    }

    @Test
    fun aLateAnswerForEarlierTextDoesNotOverwriteTheStatusOfTheTextNowTyped() {
        val late = CompletableDeferred<NameCheck>()
        // Moderation of "sam" suspends on late, and under Unconfined updateInput returns while
        // that check is still waiting.
        slowAnswer = { late.await() }
        viewModel.updateInput("sam")
        slowAnswer = null
        // "sa" fails the local rule, so it is never sent to moderation.
        viewModel.updateInput("sa")
        assertEquals(UsernameStatus.SHORT_LENGTH, state().output)

        // Completing resumes the suspended "sam" check on this thread. Its all-clear answer must
        // not replace the status of "sa".
        late.complete(Check(available = true, allowed = true, reserved = false))

        assertEquals("sa", state().input)
        assertEquals(UsernameStatus.SHORT_LENGTH, state().output)
    }

    @Test
    fun aServerFailureWhileTypingIsKeptAsTheStepError() {
        val offline = IllegalStateException("offline")
        // Every repository call now throws, moderateUsername included.
        failure = offline

        viewModel.updateInput("sam42")

        // The same exception object is stored as the step's error.
        assertSame(offline, state().error)
    }
}
