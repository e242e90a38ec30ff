/*
 * Runs GroupNavigationActivity under a Hilt test application whose injection hook returns
 * hand-made components. Screen injects the activity, and Page injects the navigation fragment and
 * both pager pages. The activity's navigation coordinator is a proxy that builds a
 * GroupNavigationFragment from the call's arguments and commits it into the given container. The
 * fake GroupSearchView2 logs its calls and keeps each validateName callback, so the test picks a
 * page by invoking them. One test then walks Feed to Members, back to Feed and back out, checking
 * pager position, logged calls and onboarding state.
 */
package com.evnofen.feature.groups.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.alerts.query.FeedSelectors
import app.feed8.GroupFeedViewModel
import app.groupdetail.FieldInjector
import app.groupdetail.GroupFeedFragment
import app.groupdetail.Injector
import app.navigation.PostPermissionHandler
import app.navigation3.AppNavigator
import app.state2.GroupKey
import app.state2.GroupMembersState
import challenge.ChallengeViewModel
import com.evnofen.feature.groups.GroupResourceIds
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import feature.groups.members.GroupMembersFragment
import feature.groups.members.GroupMembersFragment_GeneratedInjector
import groups.GroupActions
import groups.GroupSearchView2
import groups.GroupViewModelFactory
import groups.OnboardingViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import redux.createAppStore
import testing.HiltActivityApp
import testing.OnboardingSession
import testing.TestClock
import testing.fake
import com.jalromex.popjam.R

/**
 * A group's screen: the pager holds the Feed and Members pages, the view model's choice and paging
 * move between them (paging tells the view model), back from Members shows the Feed, and back from
 * the Feed ends the groups onboarding and leaves. The Members page, built and injected by the pager,
 * joins the group when it is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class GroupNavigationFragmentTest {

    /**
     * Shared log of every call the fakes receive. It is compared as a whole ordered list, so its
     * order matters.
     */
    private val calls = mutableListOf<String>()
    /**
     * Callbacks handed to validateName. Calling one delivers a GroupKey as if the view model had
     * chosen a page.
     */
    private val choosePage = mutableListOf<(GroupKey) -> Unit>()
    private val store = createAppStore()
    /**
     * One store and one OnboardingViewModel go to the activity, the navigation fragment and the
     * Feed page. The onboarding state checked at the end is therefore the one they all change.
     */
    private val onboarding = OnboardingViewModel(store, FeedSelectors(store), OnboardingSession(), TestClock())

    private val navigationViewModel = object : GroupSearchView2 {
        override fun setQuery(query: String) { calls += "setQuery:$query" }
        override fun clearResults() { calls += "clearResults" }
        override fun addGroup(groupId: String) { calls += "addGroup:$groupId" }
        override fun removeGroup(groupId: String) { calls += "removeGroup:$groupId" }
        override fun validateName(name: String, callback: (GroupKey) -> Unit) { choosePage += callback }
        // results holds a fixed Feed key for g1 and never emits anything else.
        override val results: StateFlow<GroupKey> = MutableStateFlow(GroupKey.Feed("g1", 0L))
    }

    /**
     * Stands in for the activity's Hilt component. It implements the activity injector and the
     * entry point Hilt asks for a fragment component builder.
     */
    private inner class Screen : ActivityComponent, GeneratedComponent, GroupNavigationActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun injectMembers(activity: GroupNavigationActivity) {
            GroupNavigationActivityFieldInjector.injectGroupsOnboardingViewModel(activity, onboarding)
            // The tab goes in as the router (app.navigation2.AppNavigator, not in the build yet) puts it.
            GroupNavigationActivityFieldInjector.injectNavigationCoordinator(activity, Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(AppNavigator::class.java)
            ) { _, method, args ->
                check(method.name == "showGroupNavigationTab") { method.name }
                // Arguments are read by position: args[2] is the optional group id, args[3] the
                // newly-created flag and args[4] the container id. A null group id leaves the key
                // out of the bundle.
                val tab = GroupNavigationFragment()
                tab.arguments = Bundle().apply {
                    (args[2] as String?)?.let { putString("groupId", it) }
                    putBoolean("newlyCreated", args[3] as Boolean)
                }
                // commit() only schedules the transaction, which is why the test idles the main
                // looper before looking the fragment up.
                activity.supportFragmentManager.beginTransaction().replace(args[4] as Int, tab).commit()
                null
            } as AppNavigator)
        }

        /**
         * Every fragment component request, whatever the fragment, returns a new Page. Page must
         * therefore inject all three fragment kinds it can be asked for.
         */
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Page()
        }
    }

    private inner class Page : FragmentComponent, GeneratedComponent, GroupNavigationFragmentInjector, Injector,
        GroupMembersFragment_GeneratedInjector {
        override fun injectMembers(fragment: GroupNavigationFragment) {
            // fake() supplies the dependencies this test never exercises.
            GroupNavigationFragmentFieldInjector.injectGroupViewModel(fragment, fake())
            GroupNavigationFragmentFieldInjector.injectGroupsOnboardingViewModel(fragment, onboarding)
            GroupNavigationFragmentFieldInjector.injectPostPermissionHandler(fragment, PostPermissionHandler(
                fake(), fake(), fake(), fake(), fake(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext, null))
            GroupNavigationFragmentFieldInjector.injectGroupNavigationViewModel(fragment, navigationViewModel)
            GroupNavigationFragmentFieldInjector.injectPostViewModel(fragment, fake())
        }

        /** The Feed page gets view models whose loads never run (their scope is cancelled). */
        override fun inject(fragment: GroupFeedFragment) {
            val idle = CoroutineScope(Job().apply { cancel() })
            FieldInjector.setRouter(fragment, GroupFeedViewModel(store, FeedSelectors(store), idle, EmptyCoroutineContext, fake(), fake(), fake()) { false })
            FieldInjector.setImageLoader(fragment, ChallengeViewModel(store, idle, EmptyCoroutineContext, TestClock(), fake()))
            FieldInjector.setDialogs(fragment, GroupViewModelFactory(store, fake(), idle, EmptyCoroutineContext))
            FieldInjector.setTimer(fragment, onboarding)
            FieldInjector.setPermissions(fragment, PostPermissionHandler(fake(), fake(), fake(), fake(), fake(), idle, EmptyCoroutineContext, null))
            FieldInjector.setLogger(fragment, fake()); FieldInjector.setStorage(fragment, fake()); FieldInjector.setAccountStore(fragment, fake())
            FieldInjector.setAnalytics(fragment, fake()); FieldInjector.setAuthTokens(fragment, fake()); FieldInjector.setSettings(fragment, fake())
            FieldInjector.setPreferences(fragment, fake()); FieldInjector.setLoader(fragment, fake()); FieldInjector.setClock(fragment, fake())
            FieldInjector.setLocale(fragment, fake()); FieldInjector.setGroupUpdate(fragment, fake()); FieldInjector.setCache(fragment, fake())
            FieldInjector.setUserRepository(fragment, fake()); FieldInjector.setHandler(fragment, fake()); FieldInjector.setClient(fragment, fake())
            FieldInjector.setSessionManager(fragment, fake()); FieldInjector.setNetwork(fragment, fake())
        }

        override fun injectGroupMembersFragment(fragment: GroupMembersFragment) {
            // The Members page's view model logs join, leave and open by group id, and its state
            // is fixed on g1.
            fragment.groupMembersViewModel = object : GroupActions {
                override fun joinGroup(groupId: String) { calls += "joinGroup:$groupId" }
                override fun leaveGroup(groupId: String) { calls += "leaveGroup:$groupId" }
                override fun openGroup(groupId: String) { calls += "openGroup:$groupId" }
                override fun getState() = MutableStateFlow(GroupMembersState("g1"))
            }
            fragment.userActionsViewModel = fake()
            fragment.navigator = fake()
            // The navigation fragment gets the same fake, so calls from both go to the one log in
            // order.
            fragment.groupNavigationViewModel = navigationViewModel
        }
    }

    @Before
    fun setUp() {
        // Set before each test so the activity's injection goes through Screen.
        HiltActivityApp.inject = { Screen() }
    }

    @After
    fun tearDown() {
        // Cleared so the hook does not carry over to tests that run later in the same process.
        HiltActivityApp.inject = null
    }

    @Test
    fun thePagesFollowTheViewModelAndBackReturnsToTheFeedThenLeaves() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupNavigationActivity::class.java)
            .putExtra("groupId", "g1")
        // setup() drives the activity to resumed. Idling the looper then runs the committed
        // transaction and lets the pager create its pages.
        val activity = Robolectric.buildActivity(GroupNavigationActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(GroupResourceIds.groupContent) as GroupNavigationFragment
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.view_pager)
        // One pager page per NavigationPage value, opening on Feed.
        assertEquals(NavigationPage.values().size, pager.adapter!!.count)
        assertEquals(NavigationPage.Feed.ordinal, pager.currentItem)
        // Both pages exist from the start as child fragments of the navigation fragment, in pager
        // order.
        assertEquals(listOf(GroupFeedFragment::class.java, GroupMembersFragment::class.java),
            fragment.childFragmentManager.fragments.map { it.javaClass })

        // toList() copies the callbacks first, because a callback may call validateName again and
        // add to the list while it is being walked.
        choosePage.toList().forEach { it(GroupKey.Members("g1", 1L)) }
        assertEquals(NavigationPage.Members.ordinal, pager.currentItem)
        // The tab control adds the group from a Compose effect, whose frame may come before or after.
        assertEquals(listOf("setQuery:g1", "joinGroup:g1", "leaveGroup:g1"), calls - "addGroup:g1")

        // The first back press, on Members, returns the pager to Feed and logs removeGroup last.
        // The activity stays open and onboarding goes on.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(NavigationPage.Feed.ordinal, pager.currentItem)
        assertEquals("removeGroup:g1", calls.last())
        assertFalse(activity.isFinishing)
        assertTrue(onboarding.isOnboarding())

        // The second back press, now on Feed, completes the groups onboarding and finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(onboarding.isOnboardingCompleted())
        assertTrue(activity.isFinishing)
    }
}
