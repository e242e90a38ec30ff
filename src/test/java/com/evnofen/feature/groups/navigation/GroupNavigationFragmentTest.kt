package com.evnofen.feature.groups.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.navigation.PostPermissionHandler
import app.navigation3.AppNavigator
import app.session.SessionRepository
import app.state2.GroupKey
import calendar.CalendarUtils
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import groups.GroupSearchView2
import groups.OnboardingViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import testing.fake
import com.jalromex.popjam.R

/**
 * A group's screen: the pager holds the Feed and Members pages, the view model's choice and paging
 * move between them (paging tells the view model), back from Members shows the Feed, and back from
 * the Feed ends the groups onboarding and leaves. The activity is not laid out, so the pager builds
 * no page fragments (the Members page has no Hilt base to inject it yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class GroupNavigationFragmentTest {

    private object Session : SessionRepository {
        override suspend fun getCurrentSession(): LoggedUser? = null
        override suspend fun login(username: String?, password: String?): LoggedUser = throw UnsupportedOperationException()
        override suspend fun create(username: String?, password: String?, moderationToken: String?): LoggedUser =
            throw UnsupportedOperationException()
        override fun getSessionCount(): Long = 0
        override fun setGroupOnboardingStep(step: Int) = Unit
        override fun getGroupOnboardingStep(): Int = 0
        override fun incrementSessionCount() = Unit
    }

    private object Clock : CalendarUtils {
        override fun getDayOfMonth(): Int = 1
        override val month: Int = 1
        override fun getCurrentTimeMillis(): Long = 500L
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long): Long = endMilliseconds - startMilliseconds
    }

    private val calls = mutableListOf<String>()
    private var choosePage: ((GroupKey) -> Unit)? = null
    private val store = createAppStore()
    private val onboarding = OnboardingViewModel(store, FeedSelectors(store), Session, Clock)

    private val navigationViewModel = object : GroupSearchView2 {
        override fun setQuery(query: String) { calls += "setQuery:$query" }
        override fun clearResults() { calls += "clearResults" }
        override fun addGroup(groupId: String) { calls += "addGroup:$groupId" }
        override fun removeGroup(groupId: String) { calls += "removeGroup:$groupId" }
        override fun validateName(name: String, callback: (GroupKey) -> Unit) { choosePage = callback }
        override val results: StateFlow<GroupKey> get() = throw UnsupportedOperationException()
    }

    private inner class Screen : ActivityComponent, GeneratedComponent, GroupNavigationActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun injectMembers(activity: GroupNavigationActivity) {
            GroupNavigationActivityFieldInjector.injectGroupsOnboardingViewModel(activity, onboarding)
            // The tab goes in as the router (app.navigation2.AppNavigator, not in the build yet) puts it, with
            // its arguments, but into the window's content: the activity's layout has no group_content.
            GroupNavigationActivityFieldInjector.injectNavigationCoordinator(activity, Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(AppNavigator::class.java)
            ) { _, method, args ->
                check(method.name == "showGroupNavigationTab") { method.name }
                val tab = GroupNavigationFragment()
                tab.arguments = Bundle().apply {
                    (args[2] as String?)?.let { putString("groupId", it) }
                    putBoolean("newlyCreated", args[3] as Boolean)
                }
                activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commit()
                null
            } as AppNavigator)
        }

        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Page()
        }
    }

    private inner class Page : FragmentComponent, GeneratedComponent, GroupNavigationFragmentInjector {
        override fun injectMembers(fragment: GroupNavigationFragment) {
            GroupNavigationFragmentFieldInjector.injectGroupViewModel(fragment, fake())
            GroupNavigationFragmentFieldInjector.injectGroupsOnboardingViewModel(fragment, onboarding)
            GroupNavigationFragmentFieldInjector.injectPostPermissionHandler(fragment, PostPermissionHandler(
                fake(), fake(), fake(), fake(), fake(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext, null))
            GroupNavigationFragmentFieldInjector.injectGroupNavigationViewModel(fragment, navigationViewModel)
            GroupNavigationFragmentFieldInjector.injectPostViewModel(fragment, fake())
        }
    }

    @Before
    fun setUp() {
        HiltActivityApp.inject = { Screen() }
    }

    @After
    fun tearDown() {
        HiltActivityApp.inject = null
    }

    @Test
    fun thePagesFollowTheViewModelAndBackReturnsToTheFeedThenLeaves() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupNavigationActivity::class.java)
            .putExtra("groupId", "g1")
        val activity = Robolectric.buildActivity(GroupNavigationActivity::class.java, intent).create().start().resume().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.single() as GroupNavigationFragment
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.view_pager)
        assertEquals(NavigationPage.values().size, pager.adapter!!.count)
        assertEquals(NavigationPage.Feed.ordinal, pager.currentItem)

        choosePage!!(GroupKey.Members("g1", 1L))
        assertEquals(NavigationPage.Members.ordinal, pager.currentItem)
        assertEquals(listOf("setQuery:g1"), calls)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(NavigationPage.Feed.ordinal, pager.currentItem)
        assertEquals(listOf("setQuery:g1", "removeGroup:g1"), calls)
        assertFalse(activity.isFinishing)
        assertTrue(onboarding.isOnboarding())

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(onboarding.isOnboardingCompleted())
        assertTrue(activity.isFinishing)
    }
}
