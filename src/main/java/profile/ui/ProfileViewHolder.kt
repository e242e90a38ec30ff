/*
 * Defines the two row views for the profile list: a placeholder row with no data and a post row
 * that binds one FeedListState item. The adapter sets the shared listener field on attach and
 * clears it on detach. A post row loads the item's image, sets the icon and button visibility,
 * lets the button render itself, and reports clicks through whatever listener is set when the tap
 * happens.
 */
package profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageViewLoader

import com.evnofen.common.features.rich.RichMediaButton
import com.evnofen.feature.profile.R
import com.evnofen.feature.profile.VersionInfo

import feed.ui.FeedListState
import app.feed.model.FeedItem.FeedItemDefaults.createPresenter
import app.feed.model.ItemMediaSource.ItemMediaSourceDefaults.resolveUri

sealed class ProfileViewHolder(
    private val layout: Int,
    inflater: LayoutInflater,
    viewGroup: ViewGroup?
) : RecyclerView.ViewHolder(inflater.inflate(layout, viewGroup, false)) {

    /**
     * Read only when a row is clicked, so a click after detach, when this is null, reports
     * nothing.
     */
    var listener: ProfileActionListener? = null

    class PlaceholderViewHolder constructor(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ) : ProfileViewHolder(R.layout.item_profile_placeholder, inflater, viewGroup) {

        companion object
    }

    class ImageViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ) : ProfileViewHolder(R.layout.item_profile_post, inflater, viewGroup) {
        /**
         * Each view is looked up once per holder, on its first use in bind, and reused across
         * recycling.
         */
        private val image: AppCompatImageView by lazy {
            itemView.findViewById(R.id.profile_post_image)
        }
        private val icon: AppCompatImageView by lazy {
            itemView.findViewById(R.id.profile_post_icon)
        }
        private val button: RichMediaButton by lazy {
            itemView.findViewById(R.id.profile_post_button)
        }

        fun bind(viewState: FeedListState.FeedItem.Item) {
            ImageViewLoader.loadTintedImage(image, viewState.resolveUri(), null, null, VersionInfo.placeholder)
            icon.visibility = viewState.visibility
            // Someone other than the owner sees the button only when the presenter's visibility
            // allows it, while the owner always sees it.
            if (viewState.loggedUserId != viewState.item.userId) {
                button.visibility = viewState.createPresenter().visibility
            } else {
                button.visibility = android.view.View.VISIBLE
            }
            button.render(viewState.createPresenter())
            // Each bind replaces the previous click listener, so a recycled row reports the ids of
            // the item it was last bound to.
            itemView.setOnClickListener {
                listener?.onItemAction(
                    viewState.itemId,
                    viewState.originalId,
                    viewState.eventId,
                    viewState.ownerName
                )
            }
        }

        companion object
    }

    interface ProfileActionListener {
        fun onItemAction(itemId: String, originalId: String?, eventId: String?, ownerName: String)
    }
}
