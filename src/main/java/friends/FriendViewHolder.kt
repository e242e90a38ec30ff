/*
 * Defines three RecyclerView holders for a top-friends row, one per slot kind: an add button, an
 * empty placeholder and a friend entry with image, name and action button. Each inflates its
 * layout from ProfileLayouts and forwards taps to an ActionListener set from outside; a tap while
 * the listener is null does nothing. The friend holder resolves its views lazily on first bind.
 */
package friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.feed.model.MediaUriSource.MediaUriSourceDefaults.createSource
import app.feed.model.NameSource.NameHelper.getDisplayName
import com.evnofen.feature.profile.ProfileLayouts
import feed.ui.TopFriendsViewState

sealed class FriendViewHolder(
    private val layout: Int,
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(layout, viewGroup, false)) {

    /**
     * Read at tap time, not at bind time, so a listener set or cleared after binding applies to
     * later taps.
     */
    var listener: ActionListener? = null

    class AddViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ) : FriendViewHolder(ProfileLayouts.addItem, inflater, viewGroup) {

        fun bind(viewState: TopFriendsViewState.TopFriendsSlot.AddSlot) {
            // Each bind replaces the click listener, so a recycled view holds only one.
            itemView.setOnClickListener { handleAddClick(this, it) }
        }

        private fun handleAddClick(holder: AddViewHolder, view: View) {
            holder.listener?.onAddClick()
        }
    }

    class EmptyViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
        FriendViewHolder(ProfileLayouts.emptyItem, inflater, viewGroup)

    class FriendItemHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ) : FriendViewHolder(ProfileLayouts.friendItem, inflater, viewGroup) {

        private val imageView: AppCompatImageView by lazy {
            itemView.findViewById<AppCompatImageView>(com.evnofen.feature.profile.ProfileResourceIds.image)
        }
        private val actionButton: AppCompatImageButton by lazy {
            itemView.findViewById<AppCompatImageButton>(com.evnofen.feature.profile.ProfileResourceIds.button)
        }
        private val titleView: AppCompatTextView by lazy {
            itemView.findViewById<AppCompatTextView>(com.evnofen.feature.profile.ProfileResourceIds.title)
        }

        fun bind(viewState: TopFriendsViewState.TopFriendsSlot.Friend) {
            imageView.loadImage(viewState.createSource().uri, placeholder = viewState.createSource().placeholderResource)
            imageView.setOnClickListener { handleImageClick(viewState, this, it) }
            titleView.text = getDisplayName(viewState)
            // The visibility value is passed as is, so the view state alone decides whether the
            // action button shows.
            actionButton.visibility = viewState.visibility
            // The click lambdas capture this bind's viewState, so a tap reports the userId and
            // editing flag of the slot bound last.
            actionButton.setOnClickListener { handleActionClick(this, viewState, it) }
        }

        private fun handleActionClick(
            holder: FriendItemHolder,
            viewState: TopFriendsViewState.TopFriendsSlot.Friend,
            view: View
        ) {
            // The action button toggles the friend whether or not editing is on.
            holder.listener?.onFriendToggled(viewState.userId)
        }

        // While editing, tapping the image toggles the friend instead of opening it.
        private fun handleImageClick(
            viewState: TopFriendsViewState.TopFriendsSlot.Friend,
            holder: FriendItemHolder,
            view: View
        ) {
            if (!viewState.isEditing) {
                holder.listener?.onFriendSelected(viewState.userId)
            } else {
                holder.listener?.onFriendToggled(viewState.userId)
            }
        }
    }

    /**
     * Friend callbacks identify the friend only by its userId string.
     */
    interface ActionListener {
        fun onAddClick()
        fun onFriendToggled(userId: String)
        fun onFriendSelected(userId: String)
    }
}
