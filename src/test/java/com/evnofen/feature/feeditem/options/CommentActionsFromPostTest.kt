/*
 * Runs the app under Robolectric against a backend that the whole class shares through a
 * ClassRule. Accounts, posts, comments and follows are set up with backend calls; then the user
 * signs in, opens the main tabs, taps a post's reply button to reach FeedItemActivity and works
 * the comment rows and the CommentActionsDialogActivity they open. Every step waits through
 * idleUntil, on the backend's data or on the screen's texts, and next takes the activity the
 * previous one started. The third test adds a middleware to the app store that deletes the post as
 * soon as its comments are reset.
 */
package com.evnofen.feature.feeditem.options

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.redux.Middleware
import app.state2.MainState
import app.state3.CommentAction
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redux.Action
import redux.AppStoreHolder
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.viewTexts

/**
 * A comment's actions on the post screen, opened from the home feed: another's comment is liked
 * and reported to the stand-in, the user's own comment is deleted there and leaves the screen; on
 * the user's own post, another's comment is reported and deleted at once; a post deleted before
 * its comments are fetched shows none.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the post and both comments.
@Config(application = JCApp::class, qualifiers = "h1000dp")
class CommentActionsFromPostTest {

    /**
     * A single backend serves every test in the class, so each test signs up its own distinct
     * usernames to keep its data apart.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /**
     * Posts a comment as the given user and returns the new comment's id from the response; a
     * missing "comment" or "id" field throws through !!.
     */
    private fun comment(id: String, token: String, feedItemId: String, text: String): String =
        server.backend.call("POST", "users/$id/comment", token, buildJsonObject { put("feedItemId", feedItemId); put("text", text) })
            .jsonObject["comment"]!!.jsonObject["id"]!!.jsonPrimitive.content

    /** The view with [id] in the comment row that shows [text]. */
    private fun View.inRowOf(text: String, id: Int): View {
        // Starts at the first TextView whose text equals [text] and climbs through parents until
        // one contains a view with [id]. It throws if no such text is shown, and the cast fails if
        // it climbs past the top of the view tree.
        var view: View = allViews(this).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    @Test
    fun anothersCommentIsLikedAndReportedAndTheUsersOwnCommentIsDeleted() {
        val bob = server.signUp("bob_comments")
        val post = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "bob's post") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val bobsComment = comment(bob.id, bob.token, post, "bob's comment")
        SignedInStart.signIn(server, "ann_comments")
        val (annId, annToken) = server.session("ann_comments")
        // The follow comes before the tabs are opened, and the tabs' feed must then show the post.
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        comment(annId, annToken, post, "ann's comment")
        val main = SignedInStart.openMainTabs()
        idleUntil { "bob's post" in viewTexts(main.window.decorView) }
        // Takes the first reply button in the hierarchy, which must belong to the post set up
        // above.
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = SignedInStart.next(main, FeedItemActivity::class.java)
        val screen = detail.window.decorView
        idleUntil { viewTexts(screen).containsAll(listOf("bob's comment", "ann's comment")) }
        // Reads the post's comments from the backend on every call, so idleUntil sees the changes
        // the app has sent.
        fun comments() = server.backend.call("GET", "feedItems/$post/comments", annToken).jsonObject["comments"]!!.jsonArray.map { it as JsonObject }

        screen.inRowOf("bob's comment", R.id.heart_button).performClick()
        // The like is checked on the server: the test waits until the comment's selfLiked, as seen
        // by the signed-in user, reads "true".
        idleUntil { comments().first { it["id"]!!.jsonPrimitive.content == bobsComment }["selfLiked"]!!.jsonPrimitive.content == "true" }

        screen.inRowOf("bob's comment", R.id.more_options_image).performClick()
        // For another user's comment on another user's post, the dialog hides delete. Confirming
        // the report must make the signed-in user's id the only report on that comment, after
        // which the dialog finishes.
        val report = next(detail, CommentActionsDialogActivity::class.java)
        assertEquals(View.GONE, report.findViewById<View>(R.id.delete_button).visibility)
        report.findViewById<View>(R.id.report_button).performClick()
        SignedInStart.confirmDialog()
        idleUntil { server.backend.reports(bobsComment) == listOf(annId) }
        idleUntil { report.isFinishing }

        // For the user's own comment, report is hidden. Deleting the comment removes it from the
        // backend's list, leaving only the other comment, and from the screen.
        screen.inRowOf("ann's comment", R.id.more_options_image).performClick()
        val delete = next(detail, CommentActionsDialogActivity::class.java)
        assertEquals(View.GONE, delete.findViewById<View>(R.id.report_button).visibility)
        delete.findViewById<View>(R.id.delete_button).performClick()
        SignedInStart.confirmDialog()
        idleUntil { comments().map { it["text"]!!.jsonPrimitive.content } == listOf("bob's comment") }
        idleUntil { "ann's comment" !in viewTexts(screen) }
    }

    @Test
    fun thePostsOwnerReportsAndDeletesAnothersCommentAtOnce() {
        val carl = server.signUp("carl_owner")
        SignedInStart.signIn(server, "ann_owner")
        val (annId, annToken) = server.session("ann_owner")
        // Here the signed-in user owns the post, so the commenter is someone else.
        val post = server.post(annId, annToken, "ann's own post")
        comment(carl.id, carl.token, post, "carl's comment")
        val main = SignedInStart.openMainTabs()
        idleUntil { "ann's own post" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        val screen = detail.window.decorView
        idleUntil { "carl's comment" in viewTexts(screen) }

        screen.inRowOf("carl's comment", R.id.more_options_image).performClick()
        val actions = next(detail, CommentActionsDialogActivity::class.java)
        // On their own post, the owner gets report-and-delete in place of a separate report, and a
        // single confirmation removes the comment from the backend and from the screen.
        assertEquals(View.GONE, actions.findViewById<View>(R.id.report_button).visibility)
        actions.findViewById<View>(R.id.report_and_delete_button).performClick()
        SignedInStart.confirmDialog()
        // (The stand-in drops a deleted comment's reports with it.)
        idleUntil { server.backend.call("GET", "feedItems/$post/comments", annToken).jsonObject["comments"]!!.jsonArray.isEmpty() }
        idleUntil { "carl's comment" !in viewTexts(screen) }
    }

    @Test
    fun aPostDeletedBeforeItsCommentsAreFetchedShowsNoCommentsAndStopsLoading() {
        val bob = server.signUp("bob_gone")
        val post = server.post(bob.id, bob.token, "bob's last post")
        comment(bob.id, bob.token, post, "bob's last comment")
        SignedInStart.signIn(server, "ann_gone")
        val (annId, annToken) = server.session("ann_gone")
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "bob's last post" in viewTexts(main.window.decorView) }
        // The author deletes the post once the post screen has loaded it and starts on its comments.
        val deleting = object : Middleware<MainState> {
            // Makes the deletion happen at most once, even if a Reset for the post is dispatched
            // again.
            var done = false
            // Runs for every dispatched action, and only a CommentAction.Reset equal to the one
            // for this post triggers the deletion.
            override fun handle(state: MainState, action: Action) {
                if (action != CommentAction.Reset(post) || done) return
                done = true
                server.backend.call("POST", "users/${bob.id}/deleteFeedItem", bob.token, buildJsonObject { put("feedItemId", post) })
            }
        }
        // The middleware goes on the app-wide store, so the finally block must remove it, or the
        // store would keep it after this test.
        AppStoreHolder.store.addMiddleware(deleting)
        try {
            main.findViewById<View>(R.id.feed_item_reply_button).performClick()
            val screen = next(main, FeedItemActivity::class.java).window.decorView
            // The stand-in refuses the comments of the deleted post: the loading rows go and no comment shows.
            idleUntil { AppStoreHolder.store.current.commentState[post]?.error != null }
            shadowOf(Looper.getMainLooper()).idle()
            // Picks the placeholder adapter by class name from every ConcatAdapter on screen;
            // single fails if there are none or more than one. An itemCount of 0 means the loading
            // rows are gone.
            val placeholders = allViews(screen).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? ConcatAdapter }
                .flatMap { it.adapters }.single { it.javaClass.name == "comments.PlaceholderAdapter" }
            assertEquals(0, placeholders.itemCount)
            assertTrue("bob's last post" in viewTexts(screen) && "bob's last comment" !in viewTexts(screen))
        } finally {
            AppStoreHolder.store.removeMiddleware(deleting)
        }
    }
}
