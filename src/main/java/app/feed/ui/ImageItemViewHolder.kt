/*
 * Inflates a feed-type row with an image and an action button, whose views are looked up on first
 * use and then kept.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.views.views.image.AsyncImageView
import community.feed.FeedItemType
import friendslist.FriendsListStyles
import friendslist.ResourceIds

class ImageItemViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(FriendsListStyles.feed_type_item, viewGroup, false)) {

    private val imageView by lazy{itemView.findViewById(ResourceIds.feed_item_image) as AsyncImageView}
    private val actionButton by lazy{itemView.findViewById(ResourceIds.feed_item_button) as AppCompatButton}

    fun bindFeedType(type: FeedItemType?) {
        // Only CHAT hides both views; every other type, including null, shows them. Both
        // visibilities are set on every bind, so a recycled row never keeps the previous state.
        imageView.visibility = if (type == FeedItemType.CHAT) View.GONE else View.VISIBLE
        actionButton.visibility = if (type == FeedItemType.CHAT) View.GONE else View.VISIBLE
    }
}
