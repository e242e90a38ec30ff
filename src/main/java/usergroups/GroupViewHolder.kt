/*
 * Binds one GroupEntry to a row: avatar, name, divider, action button and click handlers that
 * forward to a GroupItemListener. When deleteVisibility is VISIBLE the button fades in and the
 * whole row wiggles; otherwise the button is hidden and the row's animation is cleared.
 * resumeWiggle lets the adapter restart the wiggle when a row is reattached.
 */
package usergroups

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.image.loadImage
import app.alerts.model.Group
import app.mvi.ViewStateRenderer
import resources.AnimationIds
import resources.FriendsListStyles
import resources.ResourceIds
import resources.RewardIds
import app.viewstate.GroupViewState

class GroupViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        FriendsListStyles.GROUP_ITEM,
        viewGroup,
        false
    )
    ),
    ViewStateRenderer<GroupViewState.GroupEntry>,
    View.OnLongClickListener {
    interface GroupItemListener {
        fun onItemLongClick()
        fun onGroupClick(id: String)
        fun onItemClick(group: Group)
    }

    /**
     * Kept only to supply a context for loading the animations.
     */
    private val parentView: ViewGroup = viewGroup
    private val nameText: TextView by lazy {
        itemView.findViewById(ResourceIds.NAME_TEXT)
    }
    private val avatarImage: ImageView by lazy {
        itemView.findViewById(ResourceIds.AVATAR_IMAGE)
    }
    private val actionButton: AppCompatImageButton by lazy {
        itemView.findViewById(ResourceIds.ACTION_BUTTON)
    }
    private val divider: View by lazy {
        itemView.findViewById(ResourceIds.DIVIDER)
    }
    private var listener: GroupItemListener? = null

    /**
     * INVISIBLE keeps the button's space in the layout, so the row does not reflow.
     */
    private val hideButton: () -> Unit = {
        actionButton.visibility = View.INVISIBLE
        itemView.clearAnimation()
    }
    private val showButton: (() -> Unit) = {
        val fadeIn =
            AnimationUtils.loadAnimation(
                parentView.context,
                AnimationIds.SHOW_BUTTON
            )
        actionButton.visibility = View.VISIBLE
        actionButton.startAnimation(fadeIn)
        playWiggle()
    }
    private val playWiggle: (() -> Unit) = {
        val wiggle =
            AnimationUtils.loadAnimation(
                parentView.context,
                AnimationIds.WIGGLE
            )
        itemView.startAnimation(wiggle)
    }

    override fun render(viewState: GroupViewState.GroupEntry) {
        // The fallback is set first. If iconText is present, the branch below then clears it and
        // draws the decoded bitmap instead. If both fields are null, the fallback stays.
        if (viewState.iconUri == null) {
            avatarImage.setImageResource(RewardIds.FALLBACK)
        }
        viewState.iconUri?.let {
            avatarImage.loadImage(
                it,
                RewardIds.PLACEHOLDER,
                RewardIds.FALLBACK
            )
        } ?: run {
            // iconText is decoded as a base64 bitmap and set as the background. The foreground
            // drawable is cleared so it does not cover the background.
            viewState.iconText?.let { bytes ->
                avatarImage.setImageDrawable(null)
                avatarImage.background =
                    BitmapDrawable(
                        avatarImage.resources,
                        ImageUtils.decodeBase64Bitmap(bytes)
                    )
            }
        }

        // Every render with a visible button reruns both the fade-in and the wiggle.
        if (viewState.deleteVisibility == View.VISIBLE) {
            showButton()
        } else {
            hideButton()
        }
        divider.visibility = viewState.actionVisibility
        // Handlers are rebound on each render so a recycled row reports its current entry's id and
        // group.
        actionButton.setOnClickListener {
            listener?.onGroupClick(viewState.id)
        }
        // Returning true consumes the long press, so a plain click is not also fired.
        itemView.setOnLongClickListener {
            listener?.onItemLongClick()
            true
        }
        itemView.setOnClickListener {
            listener?.onItemClick(viewState.group)
        }
        nameText.text = viewState.name
    }

    fun resumeWiggle() {
        if (actionButton.visibility == View.VISIBLE) {
            playWiggle()
        }
    }

    fun setListener(listener: GroupItemListener?) {
        this.listener = listener
    }

    override fun onLongClick(v: View?): Boolean {
        listener?.onItemLongClick()
        return true
    }
}
