package com.evnofen.feature.profile

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import testing.SignedInStart
import testing.SignedInStart.confirmDialog
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts
import testing.viewTexts

/**
 * From the profile tab of the main tabs, under the program's own start against the stand-in: the
 * level icon opens the level screen, the following counts open the following lists (the user's
 * own and another user's), a top friend is removed, and a post of the grid opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ProfileFriendsAndLevelsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** A session on the stand-in for [name] (signed up if new): its user id and token. */
    private fun session(name: String): Pair<String, String> {
        runCatching { server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") }) }
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
        return s["userId"]!!.jsonPrimitive.content to s["sessionToken"]!!.jsonPrimitive.content
    }

    private fun follow(name: String, otherId: String) {
        val (id, token) = session(name)
        server.backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", otherId); put("value", true) })
    }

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
        follow("bob_l", session("ann_l").first)
        val (main, profile) = openProfileTab("ann_l")
        profile.findViewById<View>(R.id.level_view).findViewById<View>(R.id.y).performClick()
        val levels = next(main, LevelDetailsActivity::class.java)
        val list = levels.findViewById<ListView>(R.id.lvLevelDetailsList)
        // The stand-in's three levels; ann (one follower) has reached the first, the second is one follower away.
        idleUntil { list.adapter?.count == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Reached, the first shows only its tick; the next, its bound and what is left; the last, its bound and first feature.
        assertEquals(listOf("LEVEL 1", "LEVEL 2", "2", "followers", "1 FOLLOWER TO GO", "LEVEL 3", "10", "followers", "Post"),
            shownTexts(list))
    }

    @Test
    fun theFollowingCountOpensWhomTheUserFollows() {
        SignedInStart.signIn(server, "cat_l")
        val (catId, _) = session("cat_l")
        val (danId, _) = session("dan_l")
        follow("cat_l", danId)
        val (main, profile) = openProfileTab("cat_l")
        idleUntil { profile.findViewById<TextView>(R.id.following_number).text.toString() == "1" }
        profile.findViewById<View>(R.id.following_number).performClick()
        val friends = next(main, FriendsActivity::class.java)
        idleUntil { "dan_l" in viewTexts(friends.window.decorView) }
        assertEquals(listOf(danId), ids("users/$catId/following"))
    }

    @Test
    fun anotherUsersProfileOpensTheirFollowersAndWhomTheyFollow() {
        SignedInStart.signIn(server, "eve_l")
        val (eveId, _) = session("eve_l")
        val (fayId, _) = session("fay_l")
        val (gusId, _) = session("gus_l")
        follow("fay_l", gusId)
        follow("eve_l", fayId)
        val (main, _) = openProfileTab("eve_l")
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().navigationCoordinator.openProfile(main, fayId)
        val other = next(main, ProfileActivity::class.java)
        idleUntil { other.findViewById<TextView>(R.id.title_text_id).text.toString() == "fay_l" }
        other.findViewById<View>(R.id.following_number).performClick()
        val following = next(other, FriendsActivity::class.java)
        idleUntil { "gus_l" in viewTexts(following.window.decorView) }
        other.findViewById<View>(R.id.followers_number).performClick()
        val followers = next(other, FriendsActivity::class.java)
        idleUntil { "eve_l" in viewTexts(followers.window.decorView) }
        assertEquals(listOf(gusId) to listOf(eveId), ids("users/$fayId/following") to ids("users/$fayId/followers"))
    }

    @Test
    fun aTopFriendIsRemovedOnceTheDialogIsConfirmed() {
        SignedInStart.signIn(server, "hal_l")
        val (halId, halToken) = session("hal_l")
        val (ivyId, _) = session("ivy_l")
        val (jayId, _) = session("jay_l")
        server.backend.call("PUT", "users/$halId/topFriends", halToken,
            buildJsonObject { put("friends", JsonArray(listOf(JsonPrimitive(ivyId), JsonPrimitive(jayId)))) })
        val (_, profile) = openProfileTab("hal_l")
        val top = profile.findViewById<View>(R.id.topFriends)
        idleUntil { viewTexts(top).containsAll(listOf("ivy_l", "jay_l")) }
        // The header's button turns on editing; ivy's button then asks to remove her.
        top.findViewById<View>(R.id.Y).findViewById<View>(R.id.button).performClick()
        val row = top.findViewById<RecyclerView>(R.id.W).laidOut().getChildAt(0)
        idleUntil { row.findViewById<View>(ProfileResourceIds.button).visibility == View.VISIBLE }
        row.findViewById<View>(ProfileResourceIds.button).performClick()
        confirmDialog()
        idleUntil { "ivy_l" !in viewTexts(top) && "jay_l" in viewTexts(top) }
        idleUntil { ids("users/$halId/topFriends") == listOf(jayId) }
    }

    @Test
    fun aPostOfTheProfileGridOpensItsDetail() {
        SignedInStart.signIn(server, "kim_l")
        val (kimId, kimToken) = session("kim_l")
        val png = java.util.Base64.getEncoder().encodeToString(java.io.File("stubs/backend/data/files/stickers/starter/star.png").readBytes())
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
    }
}
