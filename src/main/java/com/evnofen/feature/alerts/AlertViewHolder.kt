/*
 * Binds alert rows in a RecyclerView and turns taps on them into calls on an AlertActionListener.
 * An adapter picks one of two holders: a shimmer placeholder that binds nothing, or a content
 * holder that fills its views from an AlertItem. Each render sets visibilities, texts, images and
 * tints first, then rebinds the click handlers around that same item. Clicks reach the shared
 * listener field only when it is set, so it must be assigned before taps do anything. Private
 * extension properties at the end map the holder's own names onto the binding's views and the
 * AlertItem's fields.
 */
package com.evnofen.feature.alerts

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.alerts.binding.AlertItemBinding
import app.alerts.binding.ShimmerPlaceholderBinding
import app.alerts3.Notification.NotificationKey.AlertItem
import app.alerts3.NotificationCategory
import app.image.loadImage
import app.mvi.ViewStateRenderer
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions

/**
 * Sealed base for both row kinds; it fixes the item's layout params and carries the listener that
 * the click handlers call.
 */
sealed class AlertViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root),
    ViewStateRenderer<AlertItem> {

    /**
     * Callbacks the rows fire; which one is chosen depends on the alert's permissions, type and
     * category, and on which view was tapped.
     */
    interface AlertActionListener {
        fun onToggle(id: String, isSelected: Boolean)
        fun openLevel(levelId: String)
        fun openFeedItem(feedItemId: String, feedItemTitle: String?, isNestedModal: Boolean)
        fun openEvent(
            eventId: String,
            handler: AlertHandler?,
            interrupting: Boolean,
            uri: Uri?,
            modalTitle: String?,
            modalBody: String?,
            buttonText: String?,
        )

        fun onPermissionGranted(permissions: KWSPermissions)
        fun onPermissionPending(permissions: KWSPermissions)
        fun onPermissionDenied(permissions: KWSPermissions)
        fun openUnknown(feedItemId: String)
    }

    /**
     * The bindings are inflated without a parent, so the root gets no layout params from a parent;
     * this gives every row full width and a height that wraps its content.
     */
    init {
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Read when a click happens, not when the row is bound, so setting it after render still
     * works; while it is null every tap does nothing.
     */
    var listener: AlertActionListener? = null

    class EmptyViewHolder(binding: ShimmerPlaceholderBinding) :
        AlertViewHolder(binding) {
        override fun render(viewState: AlertItem) {
            // Placeholder rows have nothing to bind.
        }

        /**
         * Empty companion, kept so that the inflate extension can be called on the class name.
         */
        companion object
    }

    class ContentViewHolder(private val binding: AlertItemBinding) :
        AlertViewHolder(binding) {

        companion object;

        /**
         * Called on each render. Setting a listener again replaces the old one, so a recycled
         * holder's lambdas always capture the item it was last rendered with.
         */
        private fun bindClicks(viewState: AlertItem) {
            binding.primaryButton.setOnClickListener {
                // Passes the item's current selection state; the holder does not flip isSelected
                // itself, so the button changes only when a new item is rendered.
                listener?.onToggle(viewState.id, viewState.isSelected)
            }

            itemView.setOnClickListener {
                // Permission alerts of a known type are handled here; all others fall through to the category.
                viewState.permissions?.let {
                    // Checked only when permissions is non-null. For example, a PermissionDenied
                    // alert with permissions set calls onPermissionDenied and returns before the
                    // category dispatch; any other type falls through.
                    when (viewState.notification.type) {
                        AlertType.PermissionPending -> {
                            listener?.onPermissionPending(it)
                            return@setOnClickListener
                        }
                        AlertType.PermissionGranted -> {
                            listener?.onPermissionGranted(it)
                            return@setOnClickListener
                        }
                        AlertType.PermissionDenied -> {
                            listener?.onPermissionDenied(it)
                            return@setOnClickListener
                        }
                        else -> {}
                    }
                }

                // Dispatches on category when the permission branch did not return.
                when (viewState.category) {
                    NotificationCategory.Level -> {
                        listener?.openLevel(viewState.id)
                    }

                    NotificationCategory.FeedItem -> {
                        // A FeedItem alert whose item is null does nothing; it does not fall back
                        // to openUnknown.
                        viewState.item?.let {
                            listener?.openFeedItem(
                                feedItemId = it.id,
                                feedItemTitle = it.title,
                                isNestedModal = false
                            )
                        }
                    }

                    // Needs both data and handlerData.eventId. The row tap opens the event as
                    // interrupting and passes the modal title, body and button text.
                    NotificationCategory.Event -> {
                        viewState.data?.let {
                            it.handlerData?.eventId?.let { eventId ->
                                listener?.openEvent(
                                    eventId = eventId,
                                    handler = it.handler,
                                    interrupting = true,
                                    uri = viewState.uri,
                                    modalTitle = it.modalTitle,
                                    modalBody = it.modalBody,
                                    buttonText = it.buttonText,
                                )
                            }
                        }
                    }

                    else -> {
                        listener?.openUnknown(viewState.id)
                    }
                }
            }

            // Same permission check as the row tap, but only Level is told apart afterwards, so
            // FeedItem and Event alerts tapped on the image go to openUnknown.
            binding.alertImage.setOnClickListener {
                viewState.permissions?.let {
                    when (viewState.notification.type) {
                        AlertType.PermissionPending -> {
                            listener?.onPermissionPending(it)
                            return@setOnClickListener
                        }
                        AlertType.PermissionGranted -> {
                            listener?.onPermissionGranted(it)
                            return@setOnClickListener
                        }
                        AlertType.PermissionDenied -> {
                            listener?.onPermissionDenied(it)
                            return@setOnClickListener
                        }
                        else -> {}
                    }
                }

                when (viewState.category) {
                    NotificationCategory.Level -> {
                        listener?.openLevel(viewState.id)
                    }

                    else -> {
                        listener?.openUnknown(viewState.id)
                    }
                }
            }

            // Opens the level by the item's id whatever the category is.
            binding.tertiaryButton.setOnClickListener {
                listener?.openLevel(viewState.id)
            }

            binding.alertPostImage.setOnClickListener {
                viewState.item?.let {
                    listener?.openFeedItem(
                        feedItemId = it.id,
                        feedItemTitle = it.title,
                        isNestedModal = false
                    )
                }
            }

            // Unlike the row tap, this opens the event as non-interrupting and sends no modal
            // texts.
            binding.secondaryButton.setOnClickListener {
                viewState.data?.let {
                    it.handlerData?.eventId?.let { eventId ->
                        listener?.openEvent(
                            eventId = eventId,
                            handler = it.handler,
                            interrupting = false,
                            uri = viewState.uri,
                            modalTitle = null,
                            modalBody = null,
                            buttonText = null,
                        )
                    }
                }
            }
        }

        /**
         * AppCompatDrawableManager is a restricted AppCompat API, which is what this lint
         * suppression covers.
         */
        @SuppressLint("RestrictedApi")
        override fun render(viewState: AlertItem) {
            // Visibilities are copied straight from the view state; the holder computes none of
            // them.
            binding.thumbnailImage.visibility = viewState.thumbnailVisibility
            binding.closeImage.visibility = viewState.closeVisibility
            binding.primaryButton.visibility = viewState.primaryButtonVisibility
            binding.tertiaryButton.visibility = viewState.tertiaryButtonVisibility
            binding.secondaryButton.visibility = viewState.secondaryButtonVisibility
            binding.alertPostImage.visibility = viewState.postImageVisibility
            binding.primaryButton.isSelected = viewState.isSelected

            // Text follows isSelected: the following string when true, the follow string
            // otherwise.
            binding.primaryButton
                .setText(itemView.context.resources.getString(viewState.primaryButtonTextRes))

            // Both of these loads target the same view when both values are non-null, and the
            // avatar placeholder load is issued second.
            viewState.thumbnailSource?.let {
                binding.alertImage.loadImage(
                    url = it.uri,
                    placehoderResource = it.placeholderResource
                )
            }
            viewState.avatarPlaceholderRes?.let {
                binding.alertImage.loadImage(
                    url = null,
                    placehoderResource = it
                )
            }

            // Runs on every render with no placeholder, so a null uri also passes null as the
            // fallback.
            binding.alertPostImage.loadImage(
                url = viewState.postImageUri
            )

            binding.bodyText.text = viewState.body(itemView.context.resources)
            binding.titleText.text = viewState.title(itemView.context.resources)
            binding.subtitleText.text = viewState.subtitle
            // The arrow is the same fixed resource for every alert.
            binding.arrowImage.setImageDrawable(
                AppCompatDrawableManager.get().getDrawable(
                    itemView.context,
                    viewState.arrowIconRes
                )
            )

            // Fresh drawables are fetched on each render, so tinting them below changes only these
            // instances.
            val iconDrawable = viewState.thumbnailIconRes?.let {
                ContextCompat.getDrawable(
                    itemView.context,
                    it
                )
            }
            val closeDrawable = viewState.closeIconRes?.let {
                ContextCompat.getDrawable(
                    itemView.context,
                    it
                )
            }

            // Tinting happens only when a color resource is given. On API 23 and up the color is
            // read with a null theme; older versions use the one-argument getColor.
            viewState.tintColorRes?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    iconDrawable?.setTint(
                        itemView.context.resources.getColor(
                            it,
                            null
                        )
                    )
                    closeDrawable?.setTint(
                        itemView.context.resources.getColor(
                            it,
                            null
                        )
                    )
                } else {
                    iconDrawable?.setTint(
                        itemView.context.resources.getColor(
                            it
                        )
                    )
                    closeDrawable?.setTint(
                        itemView.context.resources.getColor(
                            it
                        )
                    )
                }
            }

            // A null drawable clears the image, so a recycled row loses the previous item's icons
            // when the new one has none.
            binding.thumbnailImage.setImageDrawable(iconDrawable)
            binding.closeImage.setImageDrawable(closeDrawable)
            // Runs last, after the views have been updated for this item.
            bindClicks(viewState)
        }
    }
}

/** The holders a row kind is drawn by, each inflated with its own binding. */
fun AlertViewHolder.ContentViewHolder.Companion.inflate(inflater: android.view.LayoutInflater) =
    AlertViewHolder.ContentViewHolder(AlertItemBinding.inflate(inflater))

/**
 * Builds the placeholder holder from its own shimmer binding.
 */
fun AlertViewHolder.EmptyViewHolder.Companion.inflate(inflater: android.view.LayoutInflater) =
    AlertViewHolder.EmptyViewHolder(ShimmerPlaceholderBinding.inflate(inflater))

/** Binds an alert row, as the adapter calls it. */
fun AlertViewHolder.bind(viewState: AlertItem) = render(viewState)

// The row's views and the alert's fields under the names this holder reads them by.
private val AlertItemBinding.alertImage get() = avatarImage
/**
 * The post picture is shown in the binding's badge view.
 */
private val AlertItemBinding.alertPostImage get() = badgeImage
/**
 * Uses the content's id, and falls back to isEnabled when the content or its id is null.
 */
private val AlertItem.id: String get() = content?.id ?: isEnabled
private val AlertItem.notification get() = alert
private val AlertItem.data get() = channelMessageData
private val AlertItem.uri get() = link
/**
 * True only when isFollowed is exactly true; a null content or flag counts as not selected.
 */
private val AlertItem.isSelected: Boolean get() = content?.isFollowed == true
private val AlertItem.primaryButtonTextRes: Int
    get() = if (isSelected) com.jalromex.popjam.R.string.following else com.jalromex.popjam.R.string.follow
private val AlertItem.thumbnailVisibility get() = iconVisibilityValue
private val AlertItem.closeVisibility get() = secondaryVisibilityValue
private val AlertItem.primaryButtonVisibility get() = avatarVisibility
private val AlertItem.tertiaryButtonVisibility get() = tertiaryVisibility
private val AlertItem.secondaryButtonVisibility get() = badgeVisibility
// The post picture's visibility: `padding` is 0 (View.VISIBLE) for the feed-item alerts, 4 (View.INVISIBLE) for the rest.
private val AlertItem.postImageVisibility get() = padding
/**
 * Supplies both the thumbnail's uri and its placeholder resource.
 */
private val AlertItem.thumbnailSource get() = cta
private val AlertItem.avatarPlaceholderRes get() = titleRes
private val AlertItem.postImageUri get() = imageUri
private fun AlertItem.body(resources: android.content.res.Resources) = getMessage(resources)
private fun AlertItem.title(resources: android.content.res.Resources) = getHeader(resources)
/**
 * A constant, so it does not depend on the item.
 */
private val AlertItem.arrowIconRes: Int get() = com.jalromex.popjam.R.drawable.alert_row_arrow
private val AlertItem.thumbnailIconRes get() = iconRes
private val AlertItem.closeIconRes get() = secondaryIconRes
/**
 * The tint color comes from badgeRes, and the render code applies it to both the thumbnail and
 * close icons.
 */
private val AlertItem.tintColorRes get() = badgeRes
/**
 * A feed item's title, as passed to openFeedItem, is its text.
 */
private val app.alerts.model.FeedItem.title: String? get() = text

// Without an address the placeholder is what shows (a kind's own picture, or the avatar's placeholder).
private fun android.widget.ImageView.loadImage(url: Uri?, placehoderResource: Int? = null) =
    loadImage(uri = url, placeholder = placehoderResource, fallbackResId = placehoderResource)
