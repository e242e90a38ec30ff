package navigation

import android.content.Context
import com.jalromex.popjam.BaseApplication

/** Opens a feed item's screen (the post with its comments) from the older screens, through the app navigator. */
object FeedNavigation {
    fun open(context: Context, feedItemId: String) {
        BaseApplication.getInstance()!!.adsConfigHolder.openFeedItem(context, feedItemId, null, null)
    }
}
