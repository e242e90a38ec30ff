/*
 * Opens GroupFeedFragment in a Robolectric Hilt host whose fragment component is FeedPage, a
 * hand-written injector. FeedPage sets each injected field to a real view model over one app
 * store, a stubbed data source, a fake or a recording proxy. The proxies and the stubbed feed API
 * append to the shared calls list, which the tests read to see what the page did. open() must
 * assign the host's page before adding the fragment, and idle, measure and lay out the view before
 * texts or buttons are read. Tests that click clear calls first, so only the click's effects
 * remain.
 */
package app.groupdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.SearchMap
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.copy.CopiedGroup
import app.eltatra.AdRepository
import app.feed7.GroupFeedApi
import app.feed8.GroupFeedViewModel
import app.feeditem.FeedItemSource
import app.galvoro.GalvoRoRepository
import app.group.repository.GroupMembersSource
import app.navigation.PostPermissionHandler
import app.navigation3.AppNavigator
import challenge.ChallengeViewModel
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.feature.groups.GroupResourceIds
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import groups.GroupScreenView
import groups.GroupViewModelFactory
import groups.OnboardingViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import redux.createAppStore
import resources.ViewIds
import settings.FileSettings
import testing.HiltActivityApp
import testing.OnboardingSession
import testing.TestClock
import testing.fake

/**
 * The group feed page, opened for a group the way the group pager opens it, shows the group's
 * card; leaving asks first and then leaves; the badges button opens the group's achievements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class GroupFeedFragmentTest {

    /**
     * Entries take the form "name", plus ":groupId" when a Group is passed, plus ":true" or
     * ":false" for each Boolean argument, for example "onGroupSelected:g1:true".
     */
    private val calls = mutableListOf<String>()

    /** An object of the interface that records each call by name (with the group's id where one is passed). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>, vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> {
                    // The first Group among the arguments, if any, supplies the id suffix.
                    val group = args?.firstOrNull { it is Group } as Group?
                    calls += method.name + (group?.let { ":" + it.id } ?: "") +
                        (args?.filterIsInstance<Boolean>()?.joinToString("") { ":$it" } ?: "")
                    // An answer given for the method name wins. Otherwise primitive return types
                    // get false, 0 or 0L, because a proxy handler returning null for a primitive
                    // return type throws NullPointerException. Every other return type gets null.
                    answers.toMap()[method.name] ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Long.TYPE -> 0L
                        else -> null
                    }
                }
            }
        } as T

    /**
     * One store is shared by every view model the injector builds, so they all read and change the
     * same state.
     */
    private val store = createAppStore()
    /**
     * Unconfined runs coroutines the view models start on the calling thread, so the immediate
     * stubs below finish before open() goes on.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val context = Dispatchers.Unconfined

    /**
     * Logs each feed fetch with its group id and returns an empty page.
     */
    private val feeds = object : GroupFeedApi {
        override suspend fun fetchGroupFeed(groupId: String, limit: Int, lastId: String?, lastEngagementId: String?, hybrid: Boolean): SearchMap {
            calls += "fetchGroupFeed:$groupId"
            return object : SearchMap {
                override val feedItems = emptyList<FeedItem>()
                override val userDetails = emptyMap<String, User2?>()
            }
        }
        override suspend fun fetchGroupFeedItem(groupId: String, feedItemId: String) {}
        // The font and colour loaders throw if read, so any use of them shows up as a test
        // failure.
        override val secretFontsLoader: FileSettings get() = throw UnsupportedOperationException()
        override val secretColoursLoader: FileSettings get() = throw UnsupportedOperationException()
    }

    private val items = object : FeedItemSource {
        override suspend fun getFeedItem(id: String): FeedItem = throw UnsupportedOperationException()
        override val secretFontsLoader: FileSettings get() = throw UnsupportedOperationException()
        override val secretColoursLoader: FileSettings get() = throw UnsupportedOperationException()
    }

    private val ads = object : AdRepository {
        // No ad is returned for any placement.
        override suspend fun loadAd(placementId: Int): FeedItem? = null
        override fun loadInterstitialAd() {}
    }

    private val voteOfTheDay = object : GalvoRoRepository {
        // Both lookups throw, so the challenge view model only ever sees failures.
        override suspend fun getGalvoRo(groupId: String): FeedItem = throw IllegalStateException("no vote today")
        override suspend fun getDailyChallenge(): FeedItem = throw IllegalStateException("no challenge")
    }

    /**
     * The group has no members and no section content.
     */
    private val members = object : GroupMembersSource {
        override suspend fun getMembers(groupId: String) = emptyList<app.alerts.model.GallerySection>()
        override suspend fun loadSection(sectionId: String) = emptyList<app.alerts.model.GallerySectionContent>()
    }

    private val navigator = recording(AppNavigator::class.java)
    /**
     * getGroupId answers "me"; every other call is only recorded with its default answer.
     */
    private val groups = recording(GroupScreenView::class.java, "getGroupId" to "me")

    /** Hands the fragment what the app component's injectFragment hands it, through its field injector. */
    private inner class FeedPage : FragmentComponent, GeneratedComponent, Injector {
        override fun inject(fragment: GroupFeedFragment) {
            val selectors = FeedSelectors(store)
            // The trailing lambda always returns false.
            FieldInjector.setRouter(fragment, GroupFeedViewModel(store, selectors, scope, context, feeds, items, ads) { false })
            FieldInjector.setLogger(fragment, navigator)
            FieldInjector.setStorage(fragment, fake())
            FieldInjector.setAccountStore(fragment, fake())
            FieldInjector.setAnalytics(fragment, fake())
            FieldInjector.setAuthTokens(fragment, fake())
            FieldInjector.setImageLoader(fragment, ChallengeViewModel(store, scope, context, TestClock(), voteOfTheDay))
            FieldInjector.setSettings(fragment, fake())
            FieldInjector.setPreferences(fragment, fake())
            FieldInjector.setLoader(fragment, fake())
            FieldInjector.setClock(fragment, fake())
            FieldInjector.setLocale(fragment, groups)
            FieldInjector.setGroupUpdate(fragment, fake())
            // The fake answers canPost with true.
            FieldInjector.setCache(fragment, fake("canPost" to true))
            FieldInjector.setTimer(fragment, OnboardingViewModel(store, selectors, OnboardingSession(), TestClock()))
            FieldInjector.setUserRepository(fragment, fake())
            FieldInjector.setHandler(fragment, fake())
            FieldInjector.setDialogs(fragment, GroupViewModelFactory(store, members, scope, context))
            FieldInjector.setClient(fragment, fake())
            // A recording proxy, so its calls land in calls together with the navigator's.
            FieldInjector.setSessionManager(fragment, recording(achievements2.GroupActions::class.java))
            FieldInjector.setNetwork(fragment, fake())
            // The permission handler gets the same recording navigator as the page itself.
            FieldInjector.setPermissions(fragment, PostPermissionHandler(fake(), fake(), fake(), navigator, fake(), scope, context, null))
        }
    }

    /**
     * "Skaters" is the name the card must show, and "g1" is the id every recorded entry should
     * carry.
     */
    private fun group() = CopiedGroup(
        "g1", "Skaters", null, null, "owner", null, 12, 0, 5L, null, 0,
        false, true, null, false, null, null, null, false, null, true,
    )

    /** Opens the page in a Hilt host with the arguments the group pager gives it. */
    private fun open(): View {
        // setup() takes the activity through its start-up lifecycle. The component is read only
        // when a fragment attaches, so page can still be set afterwards.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // build() casts page when the fragment attaches, so it must be set before the fragment is
        // added.
        host.page = FeedPage()
        val fragment = GroupFeedFragment().apply {
            // The arguments use the keys the group pager passes: the parcelled group, its id, and
            // newlyCreated set to false.
            arguments = Bundle().apply {
                putParcelable("group", GroupParcelable(group()))
                putString("groupId", "g1")
                putBoolean("newlyCreated", false)
            }
        }
        // commitNow attaches the fragment synchronously, which is when FeedPage.inject runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work posted to the main looper during start-up before the view is read.
        ShadowLooper.idleMainLooper()
        val root = fragment.requireView()
        // Exact 480×1600 measure and layout, so views that create their children during layout
        // have them before texts() or findViewById runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 1600)
        return root
    }

    /**
     * Collects the text of every TextView in the tree depth-first; other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun opensForTheGroupAndShowsItsCardAndLoadsItsFeed() {
        val root = open()

        // The message argument prints the collected texts when the card's name is missing.
        assertTrue(root.texts().toString(), "Skaters" in root.texts())
        assertTrue(calls.toString(), "fetchGroupFeed:g1" in calls)
    }

    @Test
    fun leavingAsksFirstThenLeaves() {
        val root = open()
        // Clearing calls drops what opening the page recorded.
        calls.clear()

        root.findViewById<View>(GroupResourceIds.cardTertiaryButton).performClick()
        // The first click only asks: onGroupSelected is not called before the dialog is confirmed.
        assertEquals(emptyList<String>(), calls.filter { it.startsWith("onGroupSelected") })
        // Confirms through the OK button of the dialog shown last.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.okButton).performClick()

        // Confirming reports onGroupSelected once, for g1, with true.
        assertEquals(listOf("onGroupSelected:g1:true"), calls.filter { it.startsWith("onGroupSelected") })
    }

    @Test
    fun theBadgesButtonOpensTheGroupsAchievements() {
        val root = open()
        calls.clear()

        root.findViewById<View>(GroupResourceIds.cardSecondaryButton).performClick()

        // The exact list fixes the order, selectGroup before openAchievements, and rules out any
        // other call.
        assertEquals(listOf("selectGroup:g1", "openAchievements:g1"), calls)
    }

    /** A Hilt host: fragments attached to it get their component from [page]. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Holds the component that build() hands to every fragment; FeedPage is assigned here by
         * open().
         */
        var page: Any? = null

        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                // The fragment is ignored and the same builder is returned, so every fragment in
                // this host gets the same page.
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = page as FragmentComponent
            }
        }

        /**
         * Hilt asks the activity for its generated component, and this object supplies the
         * fragment component builder from it.
         */
        override fun generatedComponent(): Any = component
    }
}
