package com.evnofen.feature.groups.initial

import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.copy.CopiedGroup
import app.session.SessionRepository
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

/** The first-run group picker: a tap joins or leaves, a refused post shows a dialog, the pick is remembered. */
@RunWith(RobolectricTestRunner::class)
class InitialJoinGroupsActivityTest {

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

    private val selected = mutableListOf<String>()
    private var canPost = true
    private val store = createAppStore()
    private val onboarding = OnboardingViewModel(store, FeedSelectors(store), Session(), Clock)
    private val activity = Robolectric.buildActivity(InitialJoinGroupsActivity::class.java).get().also {
        it.trendingGroupsViewModel = Proxy.newProxyInstance(
            GroupScreenView::class.java.classLoader, arrayOf(GroupScreenView::class.java)
        ) { _, method, args ->
            check(method.name == "onGroupSelected") { method.name }
            selected += "${(args[0] as CopiedGroup).id}:${args[1]}"
            null
        } as GroupScreenView
        it.groupViewModel = Proxy.newProxyInstance(
            GroupPostComposer::class.java.classLoader, arrayOf(GroupPostComposer::class.java)
        ) { _, method, _ ->
            check(method.name == "canPost") { method.name }
            canPost
        } as GroupPostComposer
        it.groupsOnboardingViewModel = onboarding
    }

    private fun group(id: String) = CopiedGroup(
        id, "Group $id", null, null, "owner", null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    @Test
    fun joiningPicksTheGroupAndLeavingDropsIt() {
        activity.onJoinToggled(group("a"), false)
        assertTrue(onboarding.hasSelectedGroups())
        activity.onJoinToggled(group("a"), true)
        assertFalse(onboarding.hasSelectedGroups())
        assertEquals(listOf("a:false", "a:true"), selected)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aUserWhoMayNotPostGetsADialogAndJoinsNothing() {
        canPost = false
        activity.onJoinToggled(group("b"), false)
        assertTrue(selected.isEmpty())
        assertNotNull(ShadowDialog.getLatestDialog())
        // The pick is still remembered, as the screen records every tap.
        assertTrue(onboarding.hasSelectedGroups())
    }
}
