/*
 * Binds a RejamHeader to a FeedHeaderTitle and reads its text views. The user line names the
 * rejamming author, or uses the own-user string when the author id equals the id passed with the
 * item. The description shows the rejam's text, or is hidden when there is none.
 */
package com.evnofen.common.features.feed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.copy.CopiedFeedItem
import app.copy.CopiedUser
import com.jalromex.popjam.R
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import community.feed.FeedState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RejamHeaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Only id and name vary; every other CopiedUser field gets a fixed null, false or zero.
     */
    private fun user(id: String, name: String) = CopiedUser(
        id, name, null, null, false, false, false, false, false, false, null, null, null,
        0, 0, 0, 0, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    /**
     * Builds a feed item whose author is given both as an id and as the CopiedUser. The text is
     * the only other field that varies.
     */
    private fun rejam(author: CopiedUser, text: String?) = CopiedFeedItem(
        "wrap", 1_000L, author.id, author, text, null, null, null, null, null, null,
        emptyList(), false, null, null, emptyList(), null, 0, 0, false, 0, 0, false,
        0, 0, null, emptyList(), null, 0, false, FeedItemOrderType.Chronological, null, null
    )

    private fun RejamHeader.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun showsWhoRejammedAndTheirWords() {
        val header = RejamHeader(context, null)
        // Author "u2" differs from the "u1" passed with the item, so the header takes the
        // other-user path.
        header.bind(FeedState.FeedHeaderTitle(rejam(user("u2", "Ann"), "look at this"), "u1"))

        // The expected text is the app's header_title_user string formatted with the author's
        // name, so the test follows the string resource rather than fixed wording.
        assertEquals(context.getString(R.string.header_title_user, "Ann"), header.text(R.id.user_text_view).text.toString())
        assertEquals("look at this", header.text(R.id.description_text_view).text.toString())
        assertEquals(View.VISIBLE, header.text(R.id.description_text_view).visibility)
    }

    @Test
    fun ownRejamWithoutWordsHidesTheDescription() {
        val header = RejamHeader(context, null)
        // Here the author id and the passed id are both "u1".
        header.bind(FeedState.FeedHeaderTitle(rejam(user("u1", "Me"), null), "u1"))

        // The own-user string takes no name argument.
        assertEquals(context.getString(R.string.header_title_your_user), header.text(R.id.user_text_view).text.toString())
        // A null text hides the description with GONE, so it takes no space.
        assertEquals(View.GONE, header.text(R.id.description_text_view).visibility)
    }
}
