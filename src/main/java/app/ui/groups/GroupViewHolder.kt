/*
 * Defines the row holders for the group lists: an empty placeholder, a header with text and a
 * button, and a group card with avatar, labels and a join button. Each data holder fills its views
 * in render from one entry and reports taps through a listener kept in a field. The click lambdas
 * read that field only when tapped, so the listener may be set before or after render. Rebinding a
 * holder to a new entry replaces its click handlers.
 */
package app.ui.groups

import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.alerts.model.Group
import app.binding.RichCardBinding
import app.binding.RichTextButtonBinding
import app.groups2.GroupListContent.GroupListEntry
import app.image.ImageUtils
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible
import app.mvi.setVisible
import app.viewstate.ResultCallback

sealed class GroupViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Carries no data and does no work; GroupListAdapter leaves it as inflated.
     */
    class PlaceholderViewHolder(binding: ViewBinding) : GroupViewHolder(binding)

    class HeaderViewHolder(private val binding: RichTextButtonBinding) :
        GroupViewHolder(binding), ViewStateRenderer<GroupListEntry.Header> {

        private var listener: HeaderListener? = null

        override fun render(viewState: GroupListEntry.Header) {
            binding.text.text = viewState.buildSpannable(binding.root.resources, binding.root.context.theme)
            binding.button.setInvisible(viewState.isActive)
            binding.button.setOnClickListener {
                // Reports the group type of the entry last rendered into this holder.
                listener?.onResult(viewState.groupType)
            }
        }

        fun setListener(listener: HeaderListener?) {
            this.listener = listener
        }

        interface HeaderListener : ResultCallback
    }

    class GroupItemViewHolder(private val binding: RichCardBinding) :
        GroupViewHolder(binding), ViewStateRenderer<GroupListEntry.GroupItem> {

        private var listener: GroupItemListener? = null

        override fun render(viewState: GroupListEntry.GroupItem) {
            binding.titleView.text = viewState.group.name

            // avatarUri takes precedence; avatarUrl is decoded as base64 into the background. With
            // both null, the image and the background are cleared, so a recycled holder does not
            // keep what it showed before.
            if (viewState.avatarUri != null) {
                binding.imageView.loadImage(viewState.avatarUri)
            } else if (viewState.avatarUrl != null) {
                binding.imageView.setImageDrawable(null)
                binding.imageView.background =
                    BitmapDrawable(
                        binding.imageView.resources,
                        ImageUtils.decodeBase64Bitmap(
                            viewState.avatarUrl,
                        ),
                    )
            } else {
                binding.imageView.setImageDrawable(null)
                binding.imageView.background = null
            }

            // The avatar and the whole card open the same group, so both taps reach onGroupOpened.
            binding.imageView.setOnClickListener {
                listener?.onGroupOpened(viewState.group)
            }

            binding.subtitleView.setVisible(viewState.isOwner)
            binding.iconView.setInvisible(viewState.isPrivate)
            binding.captionView.text = viewState.buildLabel(
                binding.root.context.resources,
                binding.root.context.theme,
            )
            binding.richButton.setInvisible(viewState.showJoinButton)
            // Selected state follows isActive on every render, so a recycled card does not keep
            // another group's selection.
            binding.richButton.isSelected = viewState.isActive
            binding.richButton.setOnClickListener {
                // Passes isActive as rendered, that is, the state before this tap.
                listener?.onJoinToggled(viewState.group, viewState.isActive)
            }
            binding.root.setOnClickListener {
                listener?.onGroupOpened(viewState.group)
            }
        }

        fun setListener(listener: GroupItemListener?) {
            this.listener = listener
        }

        /**
         * Both callbacks take the Group from the last rendered entry; joined is the state before
         * the tap, not the one requested.
         */
        interface GroupItemListener {
            fun onJoinToggled(group: Group, joined: Boolean)
            fun onGroupOpened(group: Group)
        }
    }
}
