package com.evnofen.feature.groups

import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.copy.CopiedGroup
import app.navigation3.AppNavigator
import app.session.SessionRepository
import app.state2.GroupsTab
import calendar.CalendarUtils
import groups.GroupPostComposer
import groups.GroupScreenView
import groups.OnboardingViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import redux.createAppStore
import resources.ViewIds

/** The groups screen: a tap joins at once, leaving asks first, a refused post shows a dialog; the headers open their lists. */
@RunWith(RobolectricTestRunner::class)
class GroupsActivityTest {

    private class Session : SessionRepository {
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
    private var canPost = true
    private val store = createAppStore()
    private val onboarding = OnboardingViewModel(store, FeedSelectors(store), Session(), Clock)
    private val activity = Robolectric.buildActivity(GroupsActivity::class.java).get().also {
        it.ucGroupsViewModel = Proxy.newProxyInstance(
            GroupScreenView::class.java.classLoader, arrayOf(GroupScreenView::class.java)
        ) { _, method, args ->
            check(method.name == "onGroupSelected") { method.name }
            calls += "${(args[0] as CopiedGroup).id}:${args[1]}"
            null
        } as GroupScreenView
        it.groupViewModel = Proxy.newProxyInstance(
            GroupPostComposer::class.java.classLoader, arrayOf(GroupPostComposer::class.java)
        ) { _, method, _ ->
            check(method.name == "canPost") { method.name }
            canPost
        } as GroupPostComposer
        it.navigationCoordinator = Proxy.newProxyInstance(
            AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)
        ) { _, method, _ ->
            calls += method.name
            null
        } as AppNavigator
        it.groupsOnboardingViewModel = onboarding
    }

    private fun group(id: String) = CopiedGroup(
        id, "Group $id", null, null, "owner", null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    @Test
    fun joiningIsAtOnceAndLeavingWaitsForTheDialog() {
        activity.onJoinToggled(group("a"), false)
        assertEquals(listOf("a:false"), calls)
        assertTrue(onboarding.hasSelectedGroups())
        assertNull(ShadowDialog.getLatestDialog())

        activity.onJoinToggled(group("a"), true)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(listOf("a:false"), calls)
        dialog.findViewById<android.view.View>(ViewIds.okButton).performClick()
        assertEquals(listOf("a:false", "a:true"), calls)
        assertFalse(onboarding.hasSelectedGroups())
    }

    @Test
    fun aUserWhoMayNotPostGetsADialogAndJoinsNothing() {
        canPost = false
        activity.onJoinToggled(group("b"), false)
        assertTrue(calls.isEmpty())
        assertFalse(onboarding.hasSelectedGroups())
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theTrendingAndOfficialHeadersOpenTheirListsAndOthersDoNothing() {
        activity.onResult(GroupsTab.Trending)
        activity.onResult(GroupsTab.Official)
        activity.onResult(GroupsTab.MyGroups)
        activity.onResult("not a tab")
        assertEquals(listOf("openTrendingGroups", "openOfficialGroups"), calls)
    }
}
