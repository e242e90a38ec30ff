package com.evnofen.feature.groups

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.LoggedUser
import app.attrs.AppComponent
import app.redux.Middleware
import app.state2.MainState
import app.state3.FollowEvent
import backend.Backend
import backend.BackendRule
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.evnofen.feature.chat.input.ChatInputActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.groups.achievements.AchievementsActivity
import com.evnofen.feature.groups.leave.LeaveGroupActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.groups.navigation.NavigationPage
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.frame
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import groups.OnboardingStep
import redux.Action
import redux.AppStoreHolder
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.byId
import testing.click
import testing.composeTexts
import testing.find
import testing.row
import testing.tap
import testing.viewTexts

/**
 * Groups as the main tabs' home strip reaches them, under the program's own application, component
 * and navigator, against the backend stand-in: "Join or add a group" opens the groups screen, whose
 * Join fills the strip and counts the user in on both of the screen's cards of the group (with no
 * groups, a drag on the strip at its start wiggles that tile); a group on the strip opens its feed,
 * and its page's control its members and back (a follow of a member deleted meanwhile, or of oneself, is refused and
 * rolled back);
 * posting in it from its page's centre button (a chat takes a group typed after a slash from its suggestions); leaving it from the strip; a group named in a followed
 * account's post or in a comment (`/Name/`) opens from the home feed or the post screen. On the tour's
 * tap-a-group step, a member's group page brings the badges popup, whose OK opens the achievements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w400dp-h2000dp")
class GroupsFromTabsTest {

    companion object {
        private var offset = 0L
        /** Numbers the class's accounts and groups, so that no two share a name. */
        private var made = 0
        private const val DAY = 24 * 60 * 60 * 1000L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * DAY))
    }

    private val backend get() = server.backend

    @get:Rule val noon = DeviceNoon()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private var ann = ""

    /** Ann signed in, and a group of another account's (both two days old, so that it may create one). */
    private fun annAndAGroupOf(owner: String, group: String): Pair<LoggedUser, String> {
        offset = -2 * DAY
        ann = "ann_${++made}"
        SignedInStart.signIn(server, ann)
        val other = server.signUp(owner + ++made)
        offset = 0
        val id = backend.call("POST", "communities", other.token, buildJsonObject { put("name", group + ++made); put("category", "animals") })
            .jsonObject["id"]!!.jsonPrimitive.content
        return other to id
    }

    /** A session of Ann's on the stand-in: her id and token. */
    private fun annSession() = backend.call("POST", "users/login", body = buildJsonObject { put("username", ann); put("password", "secret") })
        .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

    /** Ann joins the group on the stand-in, as another device of hers would. */
    private fun annJoins(group: String) {
        val (id, token) = annSession()
        backend.call("POST", "users/$id/communities", token, buildJsonObject { putJsonArray("communityIds") { add(group) } })
    }

    /** The main tabs, once the home strip shows the group [name]; its page, opened from the strip. */
    private fun openFromStrip(name: String): GroupNavigationActivity {
        val main = SignedInStart.openMainTabs()
        idleUntil { find(main.window.decorView, name) != null }
        row(main.window.decorView, name).performClick()
        return next(main, GroupNavigationActivity::class.java)
    }

    private fun groupName(id: String) = backend.call("GET", "communities/$id").jsonObject["name"]!!.jsonPrimitive.content
    private fun annsGroups(): List<String> = backend.call("GET", "users/${annSession().first}/communities").jsonObject["communities"]!!.jsonArray
        .map { it.jsonObject["name"]!!.jsonPrimitive.content }

    @Test
    fun joinOrAddOpensTheGroupsScreenWhoseJoinFillsTheHomeStrip() {
        val (_, cats) = annAndAGroupOf("official_team", "Cats")
        val name = groupName(cats)
        val main = SignedInStart.openMainTabs()
        idleUntil { "My groups 0/30" in viewTexts(main.window.decorView) }

        find(main.window.decorView, "Join or add a group")!!.performClick()
        val groups = next(main, GroupsActivity::class.java)
        // The official group's card in the groups screen: its Join joins at once.
        idleUntil { byId(groups.window.decorView, R.id.card_title).any { (it as TextView).text.toString() == name } }
        row(groups.window.decorView, name, R.id.card_title).findViewById<View>(R.id.card_button).performClick()
        // The screen's two cards of the group, under My groups and under Official groups, both count Ann in.
        val counts = { byId(groups.window.decorView, R.id.card_title).filter { (it as TextView).text.toString() == name }
            .map { title -> viewTexts(title.parent as View).single { it.endsWith(" members") } } }
        idleUntil { counts() == listOf("2 members", "2 members") }

        idleUntil { "My groups 1/30" in viewTexts(main.window.decorView) }
        assertTrue(viewTexts(main.window.decorView).contains(name))
        assertEquals(listOf(name), annsGroups())
    }

    /** With no groups, a drag on the home strip that leaves it at its start wiggles its join tile. */
    @Test
    fun withNoGroupsADragOnTheHomeStripWigglesItsJoinTile() {
        ann = "ann_${++made}"
        SignedInStart.signIn(server, ann)
        val main = SignedInStart.openMainTabs()
        idleUntil { "My groups 0/30" in viewTexts(main.window.decorView) }
        val strip = main.findViewById<RecyclerView>(R.id.user_group_recycler)
        val join = strip.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(null, join.animation)

        // Dragged towards its start, where it already is (its tiles fit the screen): the join tile wiggles.
        val start = SystemClock.uptimeMillis()
        for ((action, x, at) in listOf(Triple(MotionEvent.ACTION_DOWN, 10f, 0L), Triple(MotionEvent.ACTION_MOVE, 150f, 1000L), Triple(MotionEvent.ACTION_UP, 150f, 2000L)))
            strip.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, strip.height / 2f, 0))
        idleUntil { join.animation != null }
    }

    @Test
    fun aGroupOnTheHomeStripOpensItsFeedFromTheStandIn() {
        val (bob, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "woof in the group"); put("communityId", dogs) })
        val nav = openFromStrip(name)
        val store = (ApplicationProvider.getApplicationContext<JCApp>().generatedComponent() as AppComponent).stateStore
        // The group's feed, as the stand-in answers it, is in the store that the feed view renders.
        idleUntil {
            store.stateFlow.value.feedsState.entries.any { (id, feed) -> id.identifier == dogs && feed.items.any { it.text == "woof in the group" } }
        }
        assertTrue(viewTexts(nav.window.decorView).containsAll(listOf(name, "2 members")))
    }

    @Test
    fun aGroupsPageShowsItsMembersAndGoesBackToItsFeed() {
        val (_, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        val members = backend.call("GET", "communities/$dogs/members").jsonObject["users"]!!.jsonArray.map { it.jsonObject["name"]!!.jsonPrimitive.content }
        assertTrue(members.size == 2 && ann in members)
        val nav = openFromStrip(name)
        val pager = nav.findViewById<ViewPager>(R.id.view_pager)

        // The control at the page's foot: Members shows the owner and Ann, Feed goes back.
        idleUntil { "Members" in composeTexts(nav.window.decorView) }
        tap(nav.window.decorView, "Members")
        idleUntil { pager.currentItem == NavigationPage.Members.ordinal && composeTexts(pager).containsAll(members) }
        tap(nav.window.decorView, "Feed")
        idleUntil { pager.currentItem == NavigationPage.Feed.ordinal }
    }

    @Test
    fun aFollowedMemberShowsFollowingAndIsUnfollowedFromTheMembersPage() {
        val (bob, dogs) = annAndAGroupOf("bob_", "Dogs")
        annJoins(dogs)
        val (annId, token) = annSession()
        backend.call("POST", "users/$annId/followUser", token, buildJsonObject { put("userId", bob.id) })
        val following = { backend.call("GET", "users/$annId/following").jsonObject["users"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content } }
        val main = SignedInStart.openMainTabs()
        idleUntil { find(main.window.decorView, groupName(dogs)) != null }
        row(main.window.decorView, groupName(dogs)).performClick()
        val nav = next(main, GroupNavigationActivity::class.java)
        idleUntil { "Members" in composeTexts(nav.window.decorView) }
        tap(nav.window.decorView, "Members")

        // Bob, whom Ann follows, shows Following; Ann's own row's Follow is refused and goes back; Bob's tap unfollows him.
        idleUntil { "Following" in composeTexts(nav.window.decorView) }
        untilFollowRefused { click(nav.window.decorView, "Follow") }
        idleUntil { "Follow" in composeTexts(nav.window.decorView) }
        assertEquals(listOf(bob.id), following())
        click(nav.window.decorView, "Following")
        idleUntil { following().isEmpty() && "Following" !in composeTexts(nav.window.decorView) }
    }

    @Test
    fun aFollowOfAMemberDeletedMeanwhileIsRefusedAndTheButtonGoesBack() {
        val (bob, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        val nav = openFromStrip(name)
        idleUntil { "Members" in composeTexts(nav.window.decorView) }
        tap(nav.window.decorView, "Members")
        idleUntil { "Follow" in composeTexts(nav.window.decorView) }

        // Bob's account is deleted meanwhile: the stand-in refuses the follow, and the button goes back.
        backend.call("DELETE", "users/${bob.id}", bob.token)
        untilFollowRefused { click(nav.window.decorView, "Follow") }
        idleUntil { "Follow" in composeTexts(nav.window.decorView) && "Following" !in composeTexts(nav.window.decorView) }
    }

    /** Taps with a watch on the store, until the stand-in's refusal of a follow comes back. */
    private fun untilFollowRefused(tap: () -> Unit) {
        val refused = object : Middleware<MainState> {
            var seen = false
            override fun handle(state: MainState, action: Action) { if (action is FollowEvent.FollowAction.FollowError) seen = true }
        }
        AppStoreHolder.store.addMiddleware(refused)
        try {
            tap()
            idleUntil { refused.seen }
        } finally {
            AppStoreHolder.store.removeMiddleware(refused)
        }
    }

    @Test
    fun aMemberPostsInTheGroupFromItsPagesCentreButton() {
        noon.set()
        val (_, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        val nav = openFromStrip(name)

        // The centre button: the first post asks to confirm the safety notice, then the group's options open.
        pickGroupOption(nav, "Chat")

        // Chat: a group typed after a slash is offered (the input's typing trigger runs when it loses
        // focus), its row puts it in as its link, and the typed text is posted in the group.
        val chat = next(nav, ChatInputActivity::class.java)
        val input = chat.findViewById<EditText>(R.id.text_input_edit_text)
        input.requestFocus()
        input.setText("ann posts in /Dog")
        input.setSelection(input.text.length)
        input.clearFocus()
        val groups = chat.findViewById<View>(R.id.group_settings_list)
        idleUntil { name in viewTexts(groups) }
        row(groups, name).performClick()
        idleUntil { input.text.toString().trim() == "ann posts in /$name/" }
        chat.findViewById<View>(R.id.text_input_submit_icon).performClick()
        idleUntil { "ann posts in /$name/" in backend.call("GET", "communities/$dogs/feed", annSession().second).toString() }
    }

    @Test
    fun leavingAGroupFromTheHomeStripTakesItOff() {
        val (_, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        val main = SignedInStart.openMainTabs()
        idleUntil { "My groups 1/30" in viewTexts(main.window.decorView) }

        // A long press puts the strip in delete mode; a group's delete button opens the leave screen.
        row(main.window.decorView, name).performLongClick()
        idleUntil { row(main.window.decorView, name).findViewById<View>(R.id.action_button).isShown }
        row(main.window.decorView, name).findViewById<View>(R.id.action_button).performClick()
        val leave = next(main, LeaveGroupActivity::class.java)
        assertEquals(listOf("Cancel", "Leave group"), listOf(R.id.cancel_button, R.id.ok_button).map { leave.findViewById<TextView>(it).text.toString() })
        leave.findViewById<View>(R.id.ok_button).performClick()

        idleUntil { leave.isFinishing && "My groups 0/30" in viewTexts(main.window.decorView) }
        assertEquals(emptyList<String>(), annsGroups())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVoteOnAPhotoInTheGroupsFeedReachesTheStandIn() {
        val (bob, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        val png = SignedInStart.starPng
        val post = backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject {
            put("text", "vote for my dog"); put("communityId", dogs); put("containsPhoto", true); put("imageData", png)
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val nav = openFromStrip(name)

        // The group has the post of the day on (as the stand-in answers every group): its photo posts offer a vote.
        idleUntil { byId(nav.window.decorView, R.id.feed_item_vote_button).isNotEmpty() }
        val vote = byId(nav.window.decorView, R.id.feed_item_vote_button).single()
        // it shows a solid shape (above its word), which changes colour once voted
        val centre = { frame(vote).getPixel(vote.width / 2, vote.height / 5) }
        idleUntil { Color.alpha(centre()) == 255 }
        val unvoted = centre()
        vote.performClick()
        val voted = { backend.call("POST", "feedItems/lookUp", annSession().second, buildJsonObject { putJsonArray("ids") { add(post) } })
            .jsonObject["feedItems"]!!.jsonArray.single().jsonObject }
        idleUntil { voted()["selfVoted"]!!.jsonPrimitive.content == "true" }
        assertEquals("1", voted()["voteCount"]!!.jsonPrimitive.content)
        idleUntil { vote.isSelected && centre() != unvoted && Color.alpha(centre()) == 255 }
        // A first vote brings the post-of-the-day banner over the page, telling of the vote.
        idleUntil { "Post of the day!" in composeTexts(nav.window.decorView) }
        assertTrue("You voted for this post to be post of the day." in composeTexts(nav.window.decorView))
    }

    /** Ann follows [bob]; a group of his named [name]: Ann signed in, the group's name. */
    private fun annFollowingTheOwnerOf(name: String): Pair<LoggedUser, String> {
        val (bob, group) = annAndAGroupOf("bob_", name)
        val (annId, token) = annSession()
        backend.call("POST", "users/$annId/followUser", token, buildJsonObject { put("userId", bob.id) })
        return bob to groupName(group)
    }

    /** Taps the highlighted `/[name]/` in the text view under [screen] that shows [text], as a tap on its span does. */
    private fun tapGroupLink(screen: android.app.Activity, text: String, name: String) {
        val view = allViews(screen.window.decorView).filterIsInstance<HighlightableTextView>().first { it.text.toString() == text }
        val spanned = view.text as Spanned
        val start = text.indexOf("/$name/")
        spanned.getSpans(start, start, ClickableSpan::class.java)
            .single { spanned.getSpanStart(it) == start && spanned.getSpanEnd(it) == start + name.length + 2 }.onClick(view)
    }

    @Test
    fun aGroupNamedInAFollowedAccountsPostOpensFromTheHomeFeed() {
        val (bob, name) = annFollowingTheOwnerOf("Dog Park")
        val text = "meet me at /$name/ today"
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", text) })
        val main = SignedInStart.openMainTabs()
        idleUntil { text in viewTexts(main.window.decorView) }

        tapGroupLink(main, text, name)
        val nav = next(main, GroupNavigationActivity::class.java)
        idleUntil { name in viewTexts(nav.window.decorView) }
    }

    /** The post of the day shows on a group's page (the stand-in turns it on for every group) to a visitor who is no member too. */
    @Test
    fun aVisitorToAGroupsPageSeesItsPostOfTheDay() {
        val (bob, name) = annFollowingTheOwnerOf("Cat Park")
        val text = "meet me at /$name/ today"
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", text) })
        val group = backend.call("POST", "communities/searchByName", bob.token, buildJsonObject { put("communityName", name) }).jsonObject["id"]!!.jsonPrimitive.content
        backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "best cat today"); put("communityId", group) })
        val main = SignedInStart.openMainTabs()
        idleUntil { text in viewTexts(main.window.decorView) }
        tapGroupLink(main, text, name)
        val nav = next(main, GroupNavigationActivity::class.java)
        idleUntil { nav.findViewById<TextView>(R.id.winner_name)?.let { it.isShown && it.text.startsWith("bob_") } == true }
    }

    @Test
    fun aGroupNamedInACommentOpensFromThePostScreen() {
        noon.set()
        val (bob, name) = annFollowingTheOwnerOf("Dog Park")
        val post = backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "where to?") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val comment = "try /$name/"
        backend.call("POST", "users/${bob.id}/comment", bob.token, buildJsonObject { put("feedItemId", post); put("text", comment) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "where to?" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        idleUntil { comment in viewTexts(detail.window.decorView) }

        tapGroupLink(detail, comment, name)
        val nav = next(detail, GroupNavigationActivity::class.java)
        idleUntil { name in viewTexts(nav.window.decorView) }
    }

    @Test
    fun onTheToursTapGroupStepAMembersGroupPageBringsTheBadgesPopupWhoseOkOpensTheAchievements() {
        val (_, dogs) = annAndAGroupOf("bob_", "Dogs")
        val name = groupName(dogs)
        annJoins(dogs)
        (ApplicationProvider.getApplicationContext<JCApp>().generatedComponent() as AppComponent).sessionRepository
            .setGroupOnboardingStep(OnboardingStep.ShouldTapGroup.ordinal)
        val nav = openFromStrip(name)

        // The group's feed loaded, the tour moves on to the badges popup (the stand-in's animals groups have badges).
        SignedInStart.confirmDialog()
        next(nav, AchievementsActivity::class.java)
    }
}
