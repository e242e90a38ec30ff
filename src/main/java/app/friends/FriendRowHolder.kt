/*
 * Defines the two row holders the friends adapter creates, each inflating its own layout for the
 * parent without attaching it. FriendHolder fills a friend row from its view state and sends
 * follow-button and row clicks to callbacks. The adapter sets callbacks on attach and clears them
 * on detach, so while callbacks is null, clicks do nothing. FooterHolder has no binding and serves
 * the shimmer rows.
 */
package app.friends

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.User2 as User
import app.image.loadImage
import app.resources.FriendsListStyles
import app.resources.ResourceIds
import app.viewstate.FriendsViewState as FriendsListViewState
import app.feed.model.MediaUriSource.MediaUriSourceDefaults.createSource
import app.feed.model.NameSource.NameHelper.getDisplayName
import com.jalromex.popjam.R

/**
 * Base class for [FriendsAdapter] items.
 *
 * Holds the row callbacks while attached to a window.
 */
sealed class FriendRowHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        layout,
        viewGroup,
        false
    )
) {

    /**
     * Actions triggered from a friend row.
     */

    interface FriendActions {

        fun onRowSelected(user: User)

        /**
         * This receives the item id and the follow state the row showed at bind time, before the
         * click, and the receiver decides the new state.
         */
        fun onFollowChanged(userId: String, selected: Boolean)
    }

    var callbacks: FriendActions? = null

    /********************************************************************************/

    class FriendHolder(inflater: LayoutInflater, viewGroup: ViewGroup)
        : FriendRowHolder(FriendsListStyles.friendRow, inflater, viewGroup) {

        /**
         * Views are looked up lazily on first use in bind and then cached for the holder's life.
         */
        private val userImage: AppCompatImageView
                by lazy { itemView.findViewById(ResourceIds.userImage) }

        private val userName: AppCompatTextView
                by lazy { itemView.findViewById(ResourceIds.userName) }

        private val accessoryImageView: AppCompatImageView
                by lazy { itemView.findViewById(ResourceIds.accessoryImage) }

        private val followButton: AppCompatButton
                by lazy { itemView.findViewById(ResourceIds.followButton) }

        /********************************************************************************/

        @SuppressLint("RestrictedApi")
        fun bind(viewState: FriendsListViewState.FriendItem.Friend) {
            // Selection and label both follow isFollowed, so a followed user shows a selected
            // button reading following.
            followButton.visibility = viewState.followButtonVisibility
            followButton.isSelected = viewState.user.isFollowed

            followButton.text = itemView.context.resources
                .getString(if (viewState.user.isFollowed) R.string.following else R.string.follow)

            // The listener captures this viewState, so it reports the values from the latest bind
            // until the holder is rebound.
            followButton.setOnClickListener {
                callbacks?.onFollowChanged(
                    viewState.id,
                    viewState.user.isFollowed)
            }

            userImage.loadImage(
                viewState.createSource().uri,
                placeholder = viewState.createSource().placeholderResource
            )

            userName.text = getDisplayName(viewState)

            // The drawable is loaded with the context of the viewGroup the holder was inflated
            // for. container is declared below but is assigned during construction, so it is
            // already set before bind can run.
            accessoryImageView.setImageDrawable(
                AppCompatDrawableManager.get()
                    .getDrawable(container.context, viewState.countLabelResource)
            )

            // Row clicks pass the whole user, unlike follow clicks, which pass only the id.
            itemView.setOnClickListener {
                callbacks?.onRowSelected(viewState.user)
            }
        }

        /********************************************************************************/

        private val container = viewGroup

        companion object
    }

    /********************************************************************************/

    class FooterHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
        FriendRowHolder(FriendsListStyles.friendsFooter, inflater, viewGroup) {

        companion object
    }
}
