/*
 * Runs CreateGroupViewModel and UpdateUCGroupViewModel over a real ReduxStore whose reducer passes
 * only createUcGroupState to ProfileMapReducer. Collaborators are proxies built by fake. The data
 * source lists one category and returns a NameCheck whose getReserved is false. It records create
 * and update calls, answering both with the existing group, and validation always answers VALID.
 * errors gathers whatever the error or dismiss callback hands over; each success test expects
 * exactly one null there.
 */
package groups

import app.alerts.model.Group
import app.alerts.model.NameCheck
import app.alerts.model.NamedId
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsDataSource
import app.reducer.ProfileMapReducer
import app.state2.MainState
import app.state2.UsernameStatus
import app.validation.ValidationRepository
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Creating and updating a group through the editors' store slice, as RootReducer reduces it. */
@RunWith(RobolectricTestRunner::class)
class GroupEditorViewModelsTest {

    /**
     * Answers equals by identity, hashCode by identity hash, and toString with the interface's
     * simple name. Any other call goes to answer with its name and arguments, or an empty array
     * when there are none. answer is crossinline because it is called inside the proxy's handler
     * lambda.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> method.declaringClass.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    /**
     * getId gives c1 and every other method gives Art, so this category's name reads as Art.
     */
    private val art = fake<NamedId> { name, _ -> if (name == "getId") "c1" else "Art" }
    private val calls = mutableListOf<List<Any?>>()
    private val repository = fake<GroupsDataSource> { name, args ->
        when (name) {
            "getMyGroups" -> listOf(art)
            "findByName" -> fake<NameCheck> { n, _ -> n != "getReserved" }
            "createGroup", "updateGroup" -> {
                // Records the method name followed by all arguments except the last. For example,
                // a create with Cats, an empty string, Art and one more argument is kept as
                // [createGroup, Cats, "", Art].
                calls += listOf(name) + args.dropLast(1)
                // existing is declared further down, but it is read only when a create or update
                // runs, after construction has finished.
                existing
            }
            else -> error(name)
        }
    }
    private val validation = fake<ValidationRepository> { _, _ -> UsernameStatus.VALID }
    /**
     * A group g1 named Cats in category Art, with image img and pinned item p1. Counts answer 0
     * and flags answer false, because primitive returns cannot be null; any other getter answers
     * null.
     */
    private val existing = fake<Group> { name, _ ->
        when (name) {
            "getId" -> "g1"
            "getName" -> "Cats"
            "getImageUrl", "getImageSrc" -> "img"
            "getCategory" -> "Art"
            "getPinnedFeedItemId" -> "p1"
            "getMemberCount", "getOnlineMemberCount", "getFrequency" -> 0
            "isOfficial", "isMember", "getHasNewContent", "isPotdEnabled", "isBadgesEnabled" -> false
            else -> null
        }
    }

    /**
     * The rest of MainState is copied unchanged, and the StateDelta lambda always answers an empty
     * list.
     */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(createUcGroupState = ProfileMapReducer().reduce(context)(state.createUcGroupState, action)) }
        },
        StateDelta { _, _ -> emptyList() }
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val errors = mutableListOf<Throwable?>()

    @Test
    fun aNamedGroupWithACategoryIsCreatedAndTheScreenIsToldToClose() {
        val viewModel = CreateGroupViewModel(store, scope, Dispatchers.Unconfined, repository, validation, FeedSelectors(store))
        viewModel.onError { errors += it }
        viewModel.start()
        viewModel.loadCategories()
        viewModel.setFilter(art)
        viewModel.updateName("Cats")

        viewModel.refresh()

        // One create is sent with name Cats, an empty string, and the category's name Art. The
        // single null passed to the error callback marks success.
        assertEquals(listOf(listOf("createGroup", "Cats", "", "Art")), calls)
        assertEquals(listOf<Throwable?>(null), errors)
        // The store's CREATED entry holds the VALID status the validation repository returned for
        // the name.
        assertEquals(UsernameStatus.VALID, store.current.createUcGroupState["CREATED"]?.nameState?.output)
    }

    @Test
    fun withoutACategoryNothingIsSentAndTheErrorReachesTheScreen() {
        val viewModel = CreateGroupViewModel(store, scope, Dispatchers.Unconfined, repository, validation, FeedSelectors(store))
        viewModel.onError { errors += it }
        viewModel.start()
        viewModel.updateName("Cats")

        viewModel.refresh()

        // Neither loadCategories nor setFilter ran, so nothing reached the data source and the
        // error callback received an IllegalStateException.
        assertTrue(calls.isEmpty())
        assertTrue(errors.single() is IllegalStateException)
    }

    @Test
    fun aSecondTapWhileTheCreateIsUnderWaySendsNoSecondGroup() {
        val queued = mutableListOf<Runnable>()
        // Work sent to this dispatcher waits in queued until the test runs it, so both refresh
        // calls below happen before any queued work runs.
        val viewModel = CreateGroupViewModel(store, scope, Executor { queued += it }.asCoroutineDispatcher(), repository, validation, FeedSelectors(store))
        viewModel.start()
        viewModel.loadCategories()
        viewModel.updateName("Cats")
        // Runs the work started so far before the category is chosen.
        while (queued.isNotEmpty()) queued.removeAt(0).run()
        viewModel.setFilter(art)

        viewModel.refresh()
        viewModel.refresh()
        while (queued.isNotEmpty()) queued.removeAt(0).run()

        // Only one create is recorded even though refresh was called twice before the queue was
        // run.
        assertEquals(listOf(listOf("createGroup", "Cats", "", "Art")), calls)
    }

    @Test
    fun anUpdateSendsTheStartedGroupAndClosesOnSuccess() {
        val viewModel = UpdateUCGroupViewModel(store, scope, Dispatchers.Unconfined, repository, validation, FeedSelectors(store))
        viewModel.setOnDismiss { errors += it }
        viewModel.start(existing)

        viewModel.refresh()

        // The update sends the id, name, category, image and pinned item of the group passed to
        // start.
        assertEquals(listOf(listOf("updateGroup", "g1", "Cats", "Art", "img", "p1")), calls)
        assertEquals(listOf<Throwable?>(null), errors)
    }

    @Test
    fun anUpdateOfAGroupWithoutACoverIsSentAndCloses() {
        // Forwards every call to existing through reflection, except the two image getters, which
        // answer null.
        val bare = fake<Group> { name, args ->
            if (name == "getImageUrl" || name == "getImageSrc") null else existing.javaClass.getMethod(name).invoke(existing, *args)
        }
        val viewModel = UpdateUCGroupViewModel(store, scope, Dispatchers.Unconfined, repository, validation, FeedSelectors(store))
        viewModel.setOnDismiss { errors += it }
        viewModel.start(bare)

        viewModel.refresh()

        // With no image the fifth entry is an empty string in place of img, and the dismiss
        // callback still gets a single null.
        assertEquals(listOf(listOf("updateGroup", "g1", "Cats", "Art", "", "p1")), calls)
        assertEquals(listOf<Throwable?>(null), errors)
    }
}
