/*
 * Inflates ImageItemViewHolder under the AppCompat theme and checks that bindFeedType toggles the
 * image and the button together. CHAT hides both, and binding null afterwards shows both again, so
 * a reused holder does not keep a chat's hidden state.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import community.feed.FeedItemType
import friendslist.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageItemViewHolderTest {

    private fun holder(): ImageItemViewHolder {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The AppCompat theme is applied to the context before inflating, so the layout's themed
        // attributes resolve.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        return ImageItemViewHolder(LayoutInflater.from(context), FrameLayout(context))
    }

    @Test
    fun chatHidesImageAndButtonOtherTypesShowThem() {
        val h = holder()
        h.bindFeedType(FeedItemType.CHAT)
        assertEquals(View.GONE, h.itemView.findViewById<View>(ResourceIds.feed_item_image).visibility)
        assertEquals(View.GONE, h.itemView.findViewById<View>(ResourceIds.feed_item_button).visibility)
        // A null type counts as not a chat.
        h.bindFeedType(null)
        assertEquals(View.VISIBLE, h.itemView.findViewById<View>(ResourceIds.feed_item_image).visibility)
        assertEquals(View.VISIBLE, h.itemView.findViewById<View>(ResourceIds.feed_item_button).visibility)
    }
}
