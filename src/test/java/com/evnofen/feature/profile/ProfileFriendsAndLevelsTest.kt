package com.evnofen.feature.profile

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.friends.FriendsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.levels.LevelDetailsActivity
import enums.NavigationTab
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.confirmDialog
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.row
import testing.shownTexts
import testing.viewTexts

/**
 * From the profile tab of the main tabs, under the program's own start against the stand-in: the
 * level icon opens the level screen, the following counts open the following lists (the user's
 * own and another user's; following from another user's list leaves their count), a followed user's profile opens from the list (its pull-to-refresh
 * stops), a follower is followed back from the list, a top friend is removed (the header's Edit reads Done while editing),
 * and a post of the grid opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ProfileFriendsAndLevelsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private fun ids(path: String) = server.backend.call("GET", path).jsonObject["users"]!!.jsonArray
        .map { it.jsonObject["id"]!!.jsonPrimitive.content }

    /** Opens the main tabs on the profile tab and waits until it shows the loaded user named [name]. */
    private fun openProfileTab(name: String): Pair<com.evnofen.feature.tabs.MainTabsActivity, View> {
        val main = SignedInStart.openMainTabs(NavigationTab.PROFILE)
        var view: View? = null
        idleUntil {
            view = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            view?.findViewById<TextView>(R.id.title_text_id)?.text?.toString() == name
        }
        return main to view!!
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    @Test
    fun theLevelIconOpensTheLevelsOfTheProfilesUser() {
        SignedInStart.signIn(server, "ann_l")
        server.follow("bob_l", server.session("ann_l").first)
        val (main, profile) = openProfileTab("ann_l")
        assertEquals("Level 1", profile.findViewById<View>(R.id.level_view).findViewById<TextView>(R.id.z).text.toString())
        profile.findViewById<View>(R.id.level_view).findViewById<View>(R.id.y).performClick()
        val levels = next(main, LevelDetailsActivity::class.java)
        val list = levels.findViewById<ListView>(R.id.lvLevelDetailsList)
        // The stand-in's three levels; ann (one follower) has reached the first, the second is four followers away.
        idleUntil { list.adapter?.count == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Reached, the first shows only its tick; the next, its bound and what is left; the last, its bound and first feature.
        assertEquals(listOf("LEVEL 1", "LEVEL 2", "5", "followers", "4 FOLLOWERS TO GO", "LEVEL 3", "10", "followers", "Post"),
            shownTexts(list))
    }

    @Test
    fun theProfilesLevelIsTheOneItsFollowersReach() {
        SignedInStart.signIn(server, "oli_l")
        val oliId = server.session("oli_l").first
        (1..6).forEach { server.follow("fol${it}_l", oliId) }
        val (main, profile) = openProfileTab("oli_l")
        // Six followers pass level 2's bound of five: the profile and the level screen agree on it.
        assertEquals("Level 2", profile.findViewById<View>(R.id.level_view).findViewById<TextView>(R.id.z).text.toString())
        profile.findViewById<View>(R.id.level_view).findViewById<View>(R.id.y).performClick()
        val list = next(main, LevelDetailsActivity::class.java).findViewById<ListView>(R.id.lvLevelDetailsList)
        idleUntil { list.adapter?.count == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        assertEquals(listOf("LEVEL 1", "LEVEL 2", "LEVEL 3", "10", "followers", "4 FOLLOWERS TO GO"), shownTexts(list))
    }

    @Test
    fun theFollowingCountOpensWhomTheUserFollows() {
        SignedInStart.signIn(server, "cat_l")
        val (catId, _) = server.session("cat_l")
        val (danId, _) = server.session("dan_l")
        server.follow("cat_l", danId)
        val (main, profile) = openProfileTab("cat_l")
        idleUntil { profile.findViewById<TextView>(R.id.following_number).text.toString() == "1" }
        profile.findViewById<View>(R.id.following_number).performClick()
        val friends = next(main, FriendsActivity::class.java)
        idleUntil { "dan_l" in viewTexts(friends.window.decorView) }
        assertEquals(listOf(danId), ids("users/$catId/following"))
        // A row opens that user's profile with the user it holds; pulled to refresh, its spinner stops.
        row(friends.window.decorView, "dan_l").performClick()
        val other = next(friends, ProfileActivity::class.java)
        idleUntil { other.findViewById<TextView>(R.id.title_text_id).text.toString() == "dan_l" }
        val refresh = other.findViewById<SwipeRefreshLayout>(R.id.refresh)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { !refresh.isRefreshing }
    }

    @Test
    fun anotherUsersProfileOpensTheirFollowersAndWhomTheyFollow() {
        SignedInStart.signIn(server, "eve_l")
        val (eveId, _) = server.session("eve_l")
        val (fayId, _) = server.session("fay_l")
        val (gusId, _) = server.session("gus_l")
        server.follow("fay_l", gusId)
        server.follow("eve_l", fayId)
        val (main, _) = openProfileTab("eve_l")
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().navigationCoordinator.openProfile(main, fayId)
        val other = next(main, ProfileActivity::class.java)
        idleUntil { other.findViewById<TextView>(R.id.title_text_id).text.toString() == "fay_l" }
        other.findViewById<View>(R.id.following_number).performClick()
        val following = next(other, FriendsActivity::class.java)
        idleUntil { "gus_l" in viewTexts(following.window.decorView) }
        // eve follows gus from fay's following list: fay's following count stays 1.
        following.findViewById<View>(R.id.followButton).performClick()
        idleUntil { ids("users/$eveId/following").toSet() == setOf(fayId, gusId) }
        assertEquals("1", following.findViewById<TextView>(R.id.countText).text.toString())
        other.findViewById<View>(R.id.followers_number).performClick()
        val followers = next(other, FriendsActivity::class.java)
        idleUntil { "eve_l" in viewTexts(followers.window.decorView) }
        assertEquals(listOf(gusId) to listOf(eveId), ids("users/$fayId/following") to ids("users/$fayId/followers"))
    }

    @Test
    fun aFollowerIsFollowedBackFromTheFollowersList() {
        SignedInStart.signIn(server, "lou_l")
        val (louId, _) = server.session("lou_l")
        val (maxId, _) = server.session("max_l")
        server.follow("max_l", louId)
        val (main, profile) = openProfileTab("lou_l")
        idleUntil { profile.findViewById<TextView>(R.id.followers_number).text.toString() == "1" }
        profile.findViewById<View>(R.id.followers_number).performClick()
        val followers = next(main, FriendsActivity::class.java)
        idleUntil { "max_l" in viewTexts(followers.window.decorView) }
        // max, whom lou does not follow, has a Follow button; its tap follows him.
        val follow = followers.findViewById<TextView>(R.id.followButton)
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        idleUntil { ids("users/$louId/following") == listOf(maxId) }
    }

    @Test
    fun theFollowersListPagesOnAfterItsLastFollower() {
        SignedInStart.signIn(server, "nia_l")
        val (niaId, _) = server.session("nia_l")
        // One more than the stand-in's page of 20.
        val names = (1..21).map { "fan${it}_l" }.onEach { server.follow(it, niaId) }
        val (main, profile) = openProfileTab("nia_l")
        idleUntil { profile.findViewById<TextView>(R.id.followers_number).text.toString() == "21" }
        profile.findViewById<View>(R.id.followers_number).performClick()
        val list = next(main, FriendsActivity::class.java).findViewById<RecyclerView>(R.id.friends_recycler_view)
        // Laid out in full, the row third from the end asks for the page after the last follower shown.
        idleUntil { list.laidOut().adapter?.itemCount == 21 && viewTexts(list).containsAll(names) }
    }

    @Test
    fun aTopFriendIsRemovedOnceTheDialogIsConfirmed() {
        SignedInStart.signIn(server, "hal_l")
        val (halId, halToken) = server.session("hal_l")
        val (ivyId, _) = server.session("ivy_l")
        val (jayId, _) = server.session("jay_l")
        server.backend.call("PUT", "users/$halId/topFriends", halToken,
            buildJsonObject { put("friends", JsonArray(listOf(JsonPrimitive(ivyId), JsonPrimitive(jayId)))) })
        val (_, profile) = openProfileTab("hal_l")
        val top = profile.findViewById<View>(R.id.topFriends)
        idleUntil { viewTexts(top).containsAll(listOf("ivy_l", "jay_l")) }
        // The header's Edit turns on editing, and then reads Done; ivy's button then asks to remove her.
        val edit = top.findViewById<View>(R.id.Y).findViewById<TextView>(R.id.button)
        assertEquals("Edit", edit.text.toString())
        edit.performClick()
        val row = top.findViewById<RecyclerView>(R.id.W).laidOut().getChildAt(0)
        idleUntil { row.findViewById<View>(ProfileResourceIds.button).visibility == View.VISIBLE }
        assertEquals("Done", edit.text.toString())
        row.findViewById<View>(ProfileResourceIds.button).performClick()
        confirmDialog()
        idleUntil { "ivy_l" !in viewTexts(top) && "jay_l" in viewTexts(top) }
        idleUntil { ids("users/$halId/topFriends") == listOf(jayId) }
    }

    @Test
    fun aPostOfTheProfileGridOpensItsDetail() {
        SignedInStart.signIn(server, "kim_l")
        val (kimId, kimToken) = server.session("kim_l")
        val png = SignedInStart.starPng
        val post = server.backend.call("POST", "users/$kimId/postToFeed", kimToken,
            buildJsonObject { put("text", "kim draws"); put("containsPhoto", true); put("imageData", png) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val (main, profile) = openProfileTab("kim_l")
        val grid = profile.findViewById<RecyclerView>(R.id.profileFeed)
        idleUntil { grid.adapter?.itemCount == 1 }
        grid.laidOut().getChildAt(0).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        assertEquals(post, detail.feedItemId)
        idleUntil { "kim draws" in viewTexts(detail.window.decorView) }
        // Opened from the grid, the post offers no drawn comment: once typed in, its input shows no draw button.
        val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view)
        input.findViewById<android.widget.EditText>(R.id.edit_text).apply { requestFocus(); setText("hi") }
        idleUntil { input.findViewById<View>(R.id.submit_button_icon).isEnabled }
        assertEquals(View.GONE, input.findViewById<View>(R.id.create_button).visibility)
    }
}
