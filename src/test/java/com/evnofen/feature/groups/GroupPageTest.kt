package com.evnofen.feature.groups

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.test.platform.app.InstrumentationRegistry
import app.alerts.subscription.GroupIdListener
import redux.AppStoreHolder
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import backend.BackendRule
import coil.imageLoader
import com.evnofen.common.features.creationtool.textinput.CreationToolInputActivity
import com.evnofen.common.features.feed.options.FeedItemActionsDialogActivity
import com.evnofen.common.features.gallery.SeeAllGalleryActivity
import com.evnofen.feature.chat.input.ChatInputActivity
import com.evnofen.feature.groups.achievements.AchievementsActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.profile.ProfileActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.custom_views.CreateTabView
import com.jalromex.popjam.R
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.composeTexts
import com.jalromex.popjam.ui.create.draw
import testing.byId
import testing.find
import testing.row
import testing.shownTexts
import testing.tap

/**
 * A group's page (its feed in the group screen's pager), opened from the home strip, under the
 * program's own application and navigator, against the backend stand-in: joining and leaving from
 * its card, a post liked from its feed, the group's badges, and the owner's pin of a post and
 * avatar edit, and a drawing and a chat text posted in it from its options sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w400dp-h2000dp")
class GroupPageTest {

    companion object {
        private var offset = 0L
        private const val DAY = 24 * 60 * 60 * 1000L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * DAY))
    }

    private val backend get() = server.backend

    @get:Rule val noon = DeviceNoon()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private val ann = "ann_${System.nanoTime() % 100000}"
    private val bob by lazy { server.signUp("bob_${System.nanoTime() % 100000}") }

    /** Ann's id and a token of hers on the stand-in. */
    private fun annSession() = backend.call("POST", "users/login", body = buildJsonObject { put("username", ann); put("password", "secret") })
        .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

    /** Ann signed in and Bob both two days old (so that either may make a group); a group made by [owner]'s token, Ann and Bob in it: its id and name. */
    private fun groupMadeBy(owner: () -> String): Pair<String, String> {
        offset = -2 * DAY
        SignedInStart.signIn(server, ann)
        bob.id
        offset = 0
        val group = backend.call("POST", "communities", owner(), buildJsonObject { put("name", "Dogs" + System.nanoTime() % 100000); put("category", "animals"); put("imageData", SignedInStart.starPng) }).jsonObject
        val id = group["id"]!!.jsonPrimitive.content
        for ((user, token) in listOf(annSession(), bob.id to bob.token))
            backend.call("POST", "users/$user/communities", token, buildJsonObject { putJsonArray("communityIds") { add(id) } })
        return id to group["name"]!!.jsonPrimitive.content
    }

    private fun bobPosts(group: String, text: String): String =
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", text); put("communityId", group) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content

    /** The group's page, opened from the home strip, once its card shows. */
    private fun openPage(name: String): GroupNavigationActivity {
        val main = SignedInStart.openMainTabs()
        idleUntil { find(main.window.decorView, name) != null }
        row(main.window.decorView, name).performClick()
        return next(main, GroupNavigationActivity::class.java).also { nav ->
            idleUntil { nav.findViewById<View>(R.id.card_tertiary_button)?.isShown == true }
        }
    }

    private fun isAnnIn(group: String) = backend.call("GET", "communities/$group", annSession().second).jsonObject["isMember"]!!.jsonPrimitive.content == "true"

    private fun pinned(group: String) = backend.call("GET", "communities/$group").jsonObject["pinnedFeedItemId"]?.jsonPrimitive?.content

    /** Closing the group screen takes its page's group listener and its middlewares off the app's store. */
    @Test
    fun closingTheScreenTakesThePagesListenersOffTheStore() {
        val (_, name) = groupMadeBy { bob.token }
        val store = AppStoreHolder.store
        val pages = { (store.allSubscribers + store.allMiddleware).filter { it is GroupIdListener || it.javaClass.name.startsWith("groups.GroupsViewModel$") } }
        val nav = openPage(name)
        assertEquals(4, pages().size)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(nav); callActivityOnStop(nav); callActivityOnDestroy(nav) }
        assertEquals(emptyList<Any>(), pages())
    }

    @Test
    fun theCardsButtonLeavesTheGroupAfterAskingAndJoinsItAgain() {
        val (dogs, name) = groupMadeBy { bob.token }
        val nav = openPage(name)
        val button = nav.findViewById<TextView>(R.id.card_tertiary_button)
        assertEquals(true, button.isSelected)

        button.performClick()
        SignedInStart.confirmDialog()
        idleUntil { !isAnnIn(dogs) && !button.isSelected }

        button.performClick()
        idleUntil { isAnnIn(dogs) && button.isSelected }
    }

    @Test
    fun aHeartTapInTheGroupsFeedLikesThePost() {
        val (dogs, name) = groupMadeBy { bob.token }
        val post = bobPosts(dogs, "woof in the group")
        val nav = openPage(name)
        idleUntil { "woof in the group" in shownTexts(nav.window.decorView) }

        row(nav.window.decorView, "woof in the group").findViewById<View>(R.id.feed_item_heart_button).performClick()
        val lookUp = { backend.call("POST", "feedItems/lookUp", annSession().second, buildJsonObject { put("ids", buildJsonArray { add(post) }) }) }
        idleUntil { lookUp().jsonObject["feedItems"]!!.jsonArray.single().jsonObject["selfLiked"]!!.jsonPrimitive.content == "true" }
    }

    /** The group's page marks its feed seen up to its newest post on the stand-in (`communities/{id}/lastViewed`). */
    @Test
    fun theGroupsFeedIsMarkedSeenUpToItsNewestPost() {
        val (dogs, name) = groupMadeBy { bob.token }
        bobPosts(dogs, "woof unseen")
        val newContent = { backend.call("GET", "communities/$dogs", annSession().second).jsonObject["hasNewContent"]!!.jsonPrimitive.content }
        assertEquals("true", newContent())
        val nav = openPage(name)
        idleUntil { "woof unseen" in shownTexts(nav.window.decorView) }
        idleUntil { newContent() == "false" }
    }

    /** A post in the group's feed is labelled with the group's name and its author's time in it (Bob, two days old, joined again three hours ago); its post screen, opened by its reply, is titled with the group's name. */
    @Test
    fun aPostInTheGroupsFeedAndItsScreenNameTheGroup() {
        val (dogs, name) = groupMadeBy { annSession().second }
        backend.call("DELETE", "users/${bob.id}/communities/$dogs", bob.token)
        offset = -DAY / 8
        backend.call("POST", "users/${bob.id}/communities", bob.token, buildJsonObject { putJsonArray("communityIds") { add(dogs) } })
        offset = 0
        bobPosts(dogs, "woof named")
        val nav = openPage(name)
        idleUntil { "woof named" in shownTexts(nav.window.decorView) }
        val post = row(nav.window.decorView, "woof named")
        assertEquals("$name · 3h", post.findViewById<TextView>(R.id.feed_item_user_community_join_date).text.toString())
        post.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(nav, FeedItemActivity::class.java)
        idleUntil { detail.findViewById<TextView>(R.id.title_text_id).text.toString() == name }
    }

    /** The group's feed asks a page of the group's "frequency" (its items between two ads): a quiet day still shows older posts. */
    @Test
    fun aPostFromDaysAgoShowsInTheGroupsFeed() {
        val (dogs, name) = groupMadeBy { bob.token }
        bobPosts(dogs, "an old woof")
        offset = 2 * DAY
        val nav = openPage(name)
        idleUntil { "an old woof" in shownTexts(nav.window.decorView) }
        offset = 0
    }

    /** The page asks the group's post of the day (one feed item with its author's details) and names its author. */
    @Test
    fun thePostOfTheDayNamesItsAuthorWhoseNameOpensTheirProfile() {
        noon.set()
        val (dogs, name) = groupMadeBy { annSession().second }
        bobPosts(dogs, "best dog today")
        val nav = openPage(name)
        idleUntil { nav.findViewById<TextView>(R.id.winner_name)?.let { it.isShown && it.text.startsWith("bob_") } == true }
        // The winner's name opens their profile.
        nav.findViewById<TextView>(R.id.winner_name).performClick()
        val started = shadowOf(nav).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name to bob.id, started.component!!.className to started.getStringExtra("userId"))
    }

    /** The page's gallery: the group's sections (GetGroupGalleryApi), each filled through discovery/section; a photo post shows there above the feed, and the Photos section's See all opens the section's own screen, which loads it. */
    @Test
    fun theGroupsGalleryShowsItsPhotoPostAndItsSeeAllOpensThePhotosScreen() {
        val (dogs, name) = groupMadeBy { bob.token }
        val png = SignedInStart.starPng
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject {
            put("text", "dog photo"); put("communityId", dogs); put("containsPhoto", true); put("imageData", png)
        })
        val nav = openPage(name)
        idleUntil { shownTexts(nav.window.decorView).let { "Photos" in it && it.count { t -> t == "dog photo" } == 2 } }
        find(nav.window.decorView, "See all")!!.performClick()
        val all = next(nav, SeeAllGalleryActivity::class.java)
        idleUntil { shownTexts(all.window.decorView).containsAll(listOf("Photos", "dog photo")) }
    }

    /** Pulled down, the group's page loads the group again, and its feed brings the post made since. */
    @Test
    fun pullingTheGroupsFeedBringsANewPost() {
        val (dogs, name) = groupMadeBy { bob.token }
        bobPosts(dogs, "an older dog post")
        val nav = openPage(name)
        idleUntil { "an older dog post" in shownTexts(nav.window.decorView) }
        bobPosts(dogs, "a newer dog post")
        val refresh = byId(nav.window.decorView, R.id.swipe_refresh).single() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { shownTexts(nav.window.decorView).containsAll(listOf("a newer dog post", "an older dog post")) }
        idleUntil { !refresh.isRefreshing }
    }

    /** Scrolled to its end, the group's feed brings its next page (a page is the group's frequency, ten posts). */
    @Test
    fun scrollingDownTheGroupsFeedBringsItsNextPage() {
        val (dogs, name) = groupMadeBy { bob.token }
        // One a millisecond apart, so that the stand-in's newest-first order is theirs.
        (1..12).forEach { bobPosts(dogs, "dog post $it"); Thread.sleep(2) }
        val nav = openPage(name)
        idleUntil { "dog post 12" in shownTexts(nav.window.decorView) }
        val list = byId(nav.window.decorView, R.id.recycler_view).single() as androidx.recyclerview.widget.RecyclerView
        idleUntil { list.scrollBy(0, 200); "dog post 1" in shownTexts(list) }
    }

    @Test
    fun theOwnerPinsAPostFromItsOptions() {
        val (dogs, name) = groupMadeBy { annSession().second }
        val post = bobPosts(dogs, "pin me")
        val nav = openPage(name)
        idleUntil { "pin me" in shownTexts(nav.window.decorView) }

        row(nav.window.decorView, "pin me").findViewById<View>(R.id.feed_item_more_options).performClick()
        next(nav, FeedItemActionsDialogActivity::class.java).findViewById<View>(R.id.pinButton).also { assertTrue(it.isShown) }.performClick()
        idleUntil { pinned(dogs) == post }
    }

    /** A deleted post is no longer the group's pin: the owner's pin of another post needs no confirming of a replacement. */
    @Test
    fun afterThePinnedPostIsDeletedTheOwnersPinNeedsNoConfirming() {
        val (dogs, name) = groupMadeBy { annSession().second }
        val (annId, token) = annSession()
        val gone = backend.call("POST", "users/$annId/postToFeed", token, buildJsonObject { put("text", "pinned then gone"); put("communityId", dogs) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        backend.call("PUT", "communities/$dogs", token, buildJsonObject { put("name", name); put("category", "animals"); put("pinnedFeedItemId", gone) })
        backend.call("POST", "users/$annId/deleteFeedItem", token, buildJsonObject { put("feedItemId", gone) })
        val post = bobPosts(dogs, "pin me next")
        val nav = openPage(name)
        idleUntil { "pin me next" in shownTexts(nav.window.decorView) }

        row(nav.window.decorView, "pin me next").findViewById<View>(R.id.feed_item_more_options).performClick()
        next(nav, FeedItemActionsDialogActivity::class.java).findViewById<View>(R.id.pinButton).performClick()
        idleUntil { pinned(dogs) == post }
    }

    @Test
    fun theOwnersAvatarButtonDrawsTheGroupANewCover() {
        noon.set()
        val (dogs, name) = groupMadeBy { annSession().second }
        val cover = { backend.call("GET", "communities/$dogs").jsonObject["imageSrc"]!!.jsonPrimitive.content }
        val before = cover()
        val nav = openPage(name)
        nav.findViewById<View>(R.id.card_close_icon).also { assertTrue(it.isShown) }.performClick()

        // The creation tool opens for the group's cover; what is drawn and sent becomes the group's image.
        val create = next(nav, CreateActivity::class.java)
        draw(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        idleUntil { cover() != before }
        // The stand-in keeps the drawing and answers its address: the group's card, opened again, shows the cover from there.
        nav.finish()
        val again = openPage(name)
        idleUntil { again.findViewById<ImageView>(R.id.card_avatar_image).drawable is BitmapDrawable }
    }

    @Test
    fun theBadgesButtonOpensTheGroupsAchievements() {
        val (_, name) = groupMadeBy { bob.token }
        val nav = openPage(name)
        nav.findViewById<TextView>(R.id.card_secondary_button).also { assertTrue(it.isShown); assertEquals("Badges", it.text.toString()) }.performClick()
        val badges = next(nav, AchievementsActivity::class.java)
        // The animals category's badges, as the stand-in answers /achievements/{group}.
        idleUntil { composeTexts(badges.window.decorView).containsAll(listOf("Chatty", "Popular", "Fan")) }
        // Each card loads its badge's image from the stand-in; none is won yet, so the locked one.
        idleUntil { badges.imageLoader.memoryCache?.keys?.any { it.key.endsWith("/files/badges/locked.svg") } == true }
    }
    @Test
    fun aDrawingFromTheOptionsSheetIsPostedInTheGroup() {
        noon.set()
        val (dogs, name) = groupMadeBy { bob.token }
        val nav = openPage(name)

        // The centre button, past the safety notice, opens the group's options; Draw opens the creation tool for the group.
        pickGroupOption(nav, "Draw")
        val create = next(nav, CreateActivity::class.java)
        draw(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        // Its caption, from the tool's text input, goes with the drawing into the group.
        val input = next(create, CreationToolInputActivity::class.java)
        val asked = shadowOf(create).nextStartedActivityForResult
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("drawn for the group")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        shadowOf(create).receiveResult(asked.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        idleUntil { "drawn for the group" in backend.call("GET", "communities/$dogs/feed", annSession().second).toString() }
    }

    @Test
    fun aTextFromTheOptionsSheetsChatShowsInTheGroupsFeed() {
        noon.set()
        val (dogs, name) = groupMadeBy { bob.token }
        val nav = openPage(name)
        pickGroupOption(nav, "Chat")

        // The chat input posts the typed text to the group; it closes and the text shows in the group's feed.
        val chat = next(nav, ChatInputActivity::class.java)
        chat.findViewById<EditText>(R.id.text_input_edit_text).setText("hello dogs")
        idleUntil { chat.findViewById<View>(R.id.text_input_submit_icon).isEnabled }
        chat.findViewById<View>(R.id.text_input_submit_icon).performClick()
        idleUntil { "hello dogs" in backend.call("GET", "communities/$dogs/feed", annSession().second).toString() && chat.isFinishing }
        idleUntil { "hello dogs" in shownTexts(nav.window.decorView) }
    }

    @Test
    fun aChatTextToAGroupDeletedMeanwhileShowsTheInputsError() {
        noon.set()
        val (dogs, name) = groupMadeBy { bob.token }
        val nav = openPage(name)
        pickGroupOption(nav, "Chat")
        val chat = next(nav, ChatInputActivity::class.java)
        // The owner leaves, which deletes the group on the stand-in, so the text is refused.
        backend.call("DELETE", "users/${bob.id}/communities/$dogs", bob.token)
        chat.findViewById<EditText>(R.id.text_input_edit_text).setText("hello dogs")
        idleUntil { chat.findViewById<View>(R.id.text_input_submit_icon).isEnabled }
        chat.findViewById<View>(R.id.text_input_submit_icon).performClick()
        // The input's error shows, reading what it is (it read "Error", the layout's placeholder).
        val error = chat.findViewById<TextView>(R.id.text_input_error)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Something went wrong. Tap to close.", error.text.toString())
    }

}

/**
 * The group page's centre button, past the safety notice on a first post, opens the group's options
 * sheet; [option] (a row's word) is picked from it.
 */
internal fun pickGroupOption(nav: GroupNavigationActivity, option: String) {
    idleUntil { "Members" in composeTexts(nav.window.decorView) }
    tap(nav.window.decorView, "Post in the group")
    SignedInStart.confirmDialog()
    val options = { nav.supportFragmentManager.findFragmentByTag("GroupOptionsPanelFragment") as DialogFragment? }
    idleUntil { options()?.dialog?.isShowing == true && find(options()!!.requireDialog().window!!.decorView, option) != null }
    row(options()!!.requireDialog().window!!.decorView, option).performClick()
}
