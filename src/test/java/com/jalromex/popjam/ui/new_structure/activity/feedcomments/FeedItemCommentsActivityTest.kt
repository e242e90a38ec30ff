/*
 * Checks FeedItemCommentsActivity.open. Given a post, it starts FeedItemActivity with the post's
 * feed item id in the Feed_Item_ID extra. Given null, it starts nothing. A plain Activity serves
 * as the caller, and Robolectric records what it starts.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments

import android.app.Activity
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.jalromex.jellychat.FeedItem
import com.jalromex.jellychat.FeedItemContents
import com.jalromex.jellychat.FeedItemId
import com.jalromex.jellychat.GetFeedItemResponse
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older screens open a post's comments through the app navigator's feed item screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedItemCommentsActivityTest {

    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    @Test
    fun aPostOpensTheFeedItemScreenForItsIdAndNoPostOpensNothing() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The smallest post that carries an id: a feed item with id post-5 and empty contents.
        val post = FeedPost(GetFeedItemResponse().setFeedItem(FeedItem().setFeedItemId(FeedItemId("post-5")).setContents(FeedItemContents())))

        FeedItemCommentsActivity.open(caller, post)
        val opened = shadowOf(caller).nextStartedActivity
        assertEquals(FeedItemActivity::class.java.name, opened.component?.className)
        // The id travels as a string extra under the key Feed_Item_ID.
        assertEquals("post-5", opened.getStringExtra("Feed_Item_ID"))

        // nextStartedActivity took the earlier intent off the queue, so null here means the null
        // post started nothing new.
        FeedItemCommentsActivity.open(caller, null)
        assertNull(shadowOf(caller).nextStartedActivity)
    }
}
