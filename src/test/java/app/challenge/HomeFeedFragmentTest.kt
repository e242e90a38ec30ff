/*
 * Starts the real home feed fragment inside a small host activity, with a BackendRule server
 * created for each test and Hilt's generated injection replaced by test classes.
 * HiltActivityApp.inject hands out a Screen as the host's activity component. Screen gives Hilt's
 * fragment component manager a builder whose component is an Injector. Injector implements the
 * fragment's generated injector by running the lambda that start writes, which fills every view
 * model field. start must set that lambda before the activity and fragment are created, tearDown
 * clears it afterwards, and the tests then poll the main looper until the expected views appear.
 */
package app.challenge

import testing.viewTexts
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.feed8.HomeFeedTestSetup
import app.galvoro.GalvoRoRepository
import app.group.repository.GroupsRepository
import app.navigation3.AppNavigator
import app.state3.AuthAction
import backend.BackendRule
import challenge2.HomeFeedChallengeViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import groups.OnboardingViewModel
import groups.UserGroupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redux.createAppStore
import res.ResourceIds
import testing.HiltActivityApp
import testing.OnboardingSession
import testing.TestClock
import testing.fake
import usergroups.JoinAddGroupViewHolder

/** The home feed tab starts in its host, injected through its Hilt base: it shows the posts its feed view model loads, and its groups strip's join tile opens the groups list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class HomeFeedFragmentTest {

    @get:Rule val server = BackendRule()
    private val feed = HomeFeedTestSetup(server)

    /** A host activity as Hilt makes it: its component (from HiltActivityApp) builds the fragment component that injects the home feed. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        // Delegates to Hilt's ActivityComponentManager, which obtains the activity component
        // through the application.
        private val components = ActivityComponentManager(this)
        override fun generatedComponent(): Any = components.generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        companion object {
            const val CONTAINER = 0x7f7f0001
        }
    }

    private class Screen(val inject: (HomeFeedFragment) -> Unit) : ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        /**
         * The fragment passed in is ignored; every fragment gets an Injector around the same
         * lambda.
         */
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Injector(inject)
        }
    }

    private class Injector(val inject: (HomeFeedFragment) -> Unit) : FragmentComponent, GeneratedComponent,
        HomeFeedFragment_GeneratedInjector {
        /**
         * The fragment's Hilt base calls this to inject; it runs the test's lambda on the
         * fragment.
         */
        override fun injectHomeFeedFragment(fragment: HomeFeedFragment) = inject(fragment)
    }

    @After
    fun tearDown() {
        // Cleared so that the lambda, with the store and scope it captures, does not carry over
        // into the next test.
        HiltActivityApp.inject = null
    }

    private val calls = mutableListOf<String>()
    /**
     * Records the name of every navigator call and returns null from it.
     */
    private val navigator = java.lang.reflect.Proxy.newProxyInstance(
        AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)
    ) { _, method, _ -> calls += method.name; null } as AppNavigator

    /** Starts the home feed for a signed-up user, with the real store and feed, challenge, groups and onboarding view models. */
    private fun start(user: LoggedUser): View {
        val store = createAppStore()
        // The store holds a started session for this user before the fragment reads it.
        store.dispatch(AuthAction.StartSession(user))
        // SupervisorJob keeps one failed coroutine in this scope from cancelling the others.
        val scope = CoroutineScope(SupervisorJob())

        // Both lookups throw, so the challenge view model never receives a challenge item.
        val challenges = object : GalvoRoRepository {
            override suspend fun getGalvoRo(groupId: String): FeedItem = error("not used")
            override suspend fun getDailyChallenge(): FeedItem = error("no challenge today")
        }
        // The user belongs to no groups.
        val groups = fake<GroupsRepository>("getUserGroups" to emptyList<Group>())

        HiltActivityApp.inject = { Screen { fragment ->
            fragment.feedViewModel = feed.viewModel(store, scope, Dispatchers.Main, user.token)
            fragment.dailyChallengeViewModel = HomeFeedChallengeViewModel(store, scope, Dispatchers.Main, TestClock(), challenges)
            fragment.groupsOnboardingViewModel = OnboardingViewModel(store, FeedSelectors(store), OnboardingSession(), TestClock())
            fragment.userGroupViewModel = UserGroupViewModel(store, scope, Dispatchers.Main, groups, FeedSelectors(store))
            fragment.navigationCoordinator = navigator
            // The remaining view models are plain fakes from the test helpers.
            fragment.eventsViewModel = fake()
            fragment.profileViewModel = fake()
            fragment.userActionViewModel = fake()
            fragment.feedItemActionsViewModel = fake()
            fragment.ucGroupsViewModel = fake()
            fragment.communityDetailViewModel = fake()
            fragment.adsViewModel = fake()
            fragment.groupSearchViewModel = fake()
            fragment.notificationViewModel = fake()
            fragment.alertBadgeViewModel = fake()
            fragment.postViewModel = fake()
        } }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow adds the fragment at once, so its injection has run and its views exist when
        // start returns.
        host.supportFragmentManager.beginTransaction().add(Host.CONTAINER, HomeFeedFragment()).commitNow()
        return host.findViewById(Host.CONTAINER)
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun settle(done: () -> Boolean) {
        // Each round idles the main looper and then sleeps 20 ms, so that work on other threads,
        // such as backend replies, can arrive; at the deadline it just returns and leaves the
        // failure to the assertion that follows.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeFeedStartsAndShowsTheUsersPosts() {
        val ann = server.signUp("ann_1")
        feed.post(ann, "hello feed")

        val root = start(ann)
        settle { "hello feed" in viewTexts(root) }

        // Filtering by the text checks that the post is shown exactly once.
        assertEquals(listOf("hello feed"), viewTexts(root).filter { it == "hello feed" })
    }

    @Test
    fun theJoinTileOfTheGroupsStripOpensTheGroupsList() {
        val root = start(server.signUp("ann_1"))
        val strip = root.findViewById<RecyclerView>(ResourceIds.userGroupRecycler)
        // With no groups, the strip's first row is expected to be the join tile.
        settle { strip.findViewHolderForAdapterPosition(0) is JoinAddGroupViewHolder }

        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Only navigator calls whose names start with open are compared, and the click must have
        // made exactly one, openGroups.
        assertEquals(listOf("openGroups"), calls.filter { it.startsWith("open") })
    }
}
