package com.evnofen.feature.groups.feed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alerts.model.Group
import app.groups.databinding.GroupDetailsCardBinding
import app.image.ImageUtils
import app.image.loadImage
import app.mvi.setInvisible
import app.mvi.setVisible
import app.viewstate.GroupDetailViewState
import com.evnofen.feature.groups.GroupDrawables
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupStrings

/**
 * Card showing one group's details. Every tap is forwarded to interactor, and nothing happens
 * while interactor is null.
 */
class GroupDetailView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    var interactor: GroupDetailInteractor? = null
    /**
     * Inflated and attached at construction, so the card's children exist before init and any bind
     * call.
     */
    private val binding: GroupDetailsCardBinding = GroupDetailsCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // In layout preview the preview layout is inflated on top of the card.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(GroupLayouts.detailPreview, this, true)
        }
    }

    /**
     * Rebinds every field and replaces every click listener, so the listeners always act on the
     * latest viewState.
     */
    fun bind(viewState: GroupDetailViewState) {
        val binding = this.binding
        binding.countText.text = viewState.name
        binding.statusText.text = context.resources.getString(GroupStrings.memberCountFormat, viewState.memberCount)
        binding.nameAccessory.setInvisible(viewState.isRestricted)
        val avatarUri = viewState.avatarUri
        if (avatarUri != null) {
            binding.icon.loadImage(
                uri = avatarUri,
                placeholder = viewState.placeholderRes,
                fallbackResId = viewState.placeholderRes
            )
        } else {
            // Without a URI the avatar comes as an encoded bitmap string
            viewState.avatarUrl?.let { url ->
                binding.icon.setImageDrawable(null)
                // Decoding errors are caught so bind carries on. On failure the icon is left with
                // its image drawable cleared.
                runCatching {
                    val bitmap = ImageUtils.decodeBase64Bitmap(url)
                    // The decoded bitmap goes to the background. The image drawable was cleared
                    // just above, so nothing covers it.
                    binding.icon.background = BitmapDrawable(binding.icon.resources, bitmap)
                }.onFailure { "error with bitmap: ${it.message}" }
            }
        }
        binding.tertiaryButton.isSelected = viewState.isMember
        // interactor is read at tap time, so one assigned after bind still gets the click.
        binding.tertiaryButton.setOnClickListener {
            interactor?.onGroupToggled(viewState.group, viewState.isMember)
        }

        // The edit button and the gradient follow the same owner flag, so they change together.
        binding.groupAvatarEditButton.setInvisible(viewState.isLoggedUserOwner)
        binding.iconGradient.setInvisible(viewState.isLoggedUserOwner)
        binding.groupAvatarEditButton.setOnClickListener {
            interactor?.onEditAvatar(viewState.group)
        }

        binding.groupBanner.setVisible(viewState.isBannerVisible)
        binding.groupBio.setVisible(viewState.isInfoVisible)
        binding.groupLegalNote.setVisible(viewState.isLinkVisible)
        binding.groupActionPlayGame.setVisible(viewState.isLinkVisible)
        // The banner image is loaded only when the banner is shown.
        if (viewState.isBannerVisible) {
            binding.groupBanner.loadImage(viewState.bannerUri, GroupDrawables.placeholder)
        }
        if (viewState.isInfoVisible) {
            binding.groupBio.text = viewState.description
        }
        // The play button follows isLinkVisible, not the info block. An empty firstLink makes the
        // tap do nothing.
        binding.groupActionPlayGame.setOnClickListener {
            if (viewState.firstLink.isNotEmpty()) {
                interactor?.onPlayGame(viewState.group, viewState.firstLink)
            }
        }
        binding.badgesButton.setVisible(viewState.isJoinable)
        binding.badgesButton.setOnClickListener {
            interactor?.onBadgesClicked(viewState.group)
        }
    }


    interface GroupDetailInteractor {
        fun onGroupToggled(group: Group, isMember: Boolean)
        fun onBadgesClicked(group: Group)
        fun onPlayGame(group: Group, link: String)
        fun onEditAvatar(group: Group)
    }
}

// The card binding's views under the names this view reads them by: the badge beside the name, the
// avatar, the icon over the avatar that edits it (the title behind it as its shade), the banner,
// the bio, the name line as the links note, the primary button plays the group's game and the
// secondary one opens the badges.
private val GroupDetailsCardBinding.nameAccessory get() = badgeImage
private val GroupDetailsCardBinding.icon get() = avatarImage
private val GroupDetailsCardBinding.groupAvatarEditButton get() = closeIcon
private val GroupDetailsCardBinding.iconGradient get() = titleText
private val GroupDetailsCardBinding.groupBanner get() = bannerImage
private val GroupDetailsCardBinding.groupBio get() = descriptionText
private val GroupDetailsCardBinding.groupLegalNote get() = nameText
private val GroupDetailsCardBinding.groupActionPlayGame get() = primaryButton
private val GroupDetailsCardBinding.badgesButton get() = secondaryButton
