/*
 * Builds the hashtag activity without running its lifecycle and replaces four of its view models
 * with proxies from one generic recorder. Navigation and event calls land in a shared list. The
 * login check reads a mutable flag, and the group lookup answers at once with a mutable result, so
 * each test steers the activity's branch through those two fields.
 */
package com.evnofen.feature.community

import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.copy.CopiedGroup
import app.events4.ValreLio
import app.feed.item.FeedItemActions
import app.navigation3.AppNavigator
import groups.GroupSettings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The hashtag screen: a share goes to the rejam input only when signed in, a group link opens the group, an ad view fires its four events. */
@RunWith(RobolectricTestRunner::class)
class CommunitiesActivityTest {

    private val calls = mutableListOf<String>()
    private var loggedIn = true
    private var found: Group? = null

    /**
     * The reified type names the interface to proxy. Every call goes to answer with the method
     * name and its raw arguments, and answer's result is returned.
     */
    private inline fun <reified T> recorder(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private val activity = Robolectric.buildActivity(CommunitiesActivity::class.java).get().also {
        // The first argument of each navigation call is dropped, so a call with one argument
        // leaves an empty string after the colon, as in "openRejamCooldownDialog:".
        it.navigationCoordinator = recorder { name, args -> calls += "$name:${args?.drop(1)?.joinToString(",")}"; null }
        // Any method other than isLoggedIn fails the check, with its name as the message.
        it.feedItemActionsViewModel = recorder { name, _ -> check(name == "isLoggedIn") { name }; loggedIn }
        it.eventsViewModel = recorder { name, _ -> calls += name; null }
        it.groupSearchViewModel = recorder { name, args ->
            check(name == "fetchGroup") { name }
            @Suppress("UNCHECKED_CAST")
            (args!![1] as (Group?) -> Unit)(found)
            null
        }
    }

    @Test
    fun sharingOpensTheRejamInputOnlyPastTheRejamCooldown() {
        activity.updateLikeCount("f1", 4)
        loggedIn = false
        activity.updateLikeCount("f1", 4)
        assertEquals(listOf("openRejamInput:f1,null,4", "openRejamCooldownDialog:"), calls)
    }

    @Test
    fun aGroupLinkOpensTheGroupAndAnUnknownOneNothing() {
        // With found still null, the lookup yields no group and nothing is recorded, so the single
        // call recorded afterwards comes from "Cats".
        activity.onSecondary("nobody")
        found = CopiedGroup(
            "g1", "Cats", null, null, "owner", null, 3, 0, null, null, 0,
            false, false, null, false, null, null, null, false, null, false,
        )
        activity.onSecondary("Cats")
        assertEquals(1, calls.size)
        assertEquals(true, calls[0].startsWith("openGroupNavigationForGroup:"))
    }

    @Test
    fun anAdViewFiresShownImpressionViewableAndHalfViewable() {
        // Every method on this fake item answers null.
        val ad = Proxy.newProxyInstance(
            FeedItemBase::class.java.classLoader, arrayOf(FeedItemBase::class.java)
        ) { _, _, _ -> null } as FeedItemBase
        activity.trackView(ad)
        assertEquals(
            listOf("triggerAdShownEvent", "triggerAdImpressionEvent", "triggerAdViewableEvent", "triggerAdHalfViewableEvent"),
            calls
        )
    }
}
