/*
 * Inflates a comment layout into itself and renders a comment view state into it: author name,
 * timestamp, message text, avatar image, stickers, button tints and the bubble background colour.
 * Rendering ends by rebinding click listeners, which forward to the nullable commentInteractor.
 * Child views and background layers are looked up lazily on first use, which is always after the
 * constructor has inflated the layout. Every callback uses a safe call, so clicks do nothing while
 * no interactor is set. The private extensions at the end give render its own names for the view
 * state's members.
 */
package com.evnofen.feature.feeditem.comments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.features.animatedstickers.AnimatedStickersView
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.evnofen.feature.feeditem.FeedItemColors
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.FeedItemViewIds
import app.image.ImageViewLoader.loadImage
import app.mvi.ViewStateRenderer
import textstyle.HighlightPatterns
import app.viewstate.CommentsViewState
import app.feed.model.StyledItem.StyledItemDefaults.resolveTypeface
import app.feed.model.TimestampedItem.TimestampedItemDefaults.formatTimestampLabel
import app.feed.model.TimestampedItem.TimestampedItemDefaults.getTimestampVisibility

class CommentContentView(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<CommentsViewState.BaseCommentContent> {

    private val commentImageView by lazy { findViewById<AppCompatImageView>(FeedItemViewIds.commentImage) }
    /**
     * The three regex actions are registered once, on first access. Each lambda reads
     * commentInteractor when the text is clicked, so an interactor assigned after setup still
     * receives the events.
     */
    private val commentMessage by lazy {
        findViewById<HighlightableTextView>(FeedItemViewIds.commentMessage).apply {
            addActionForRegex(HighlightPatterns.primaryPattern, FeedItemColors.primaryHighlight) {
                commentInteractor?.onPrimary(it)
            }
            addActionForRegex(HighlightPatterns.cancelPattern, FeedItemColors.cancelHighlight) {
                commentInteractor?.onCancel(it)
            }
            addActionForRegex(HighlightPatterns.secondaryPattern, FeedItemColors.secondaryHighlight) {
                commentInteractor?.onSecondary(it)
            }
        }
    }
    private val profileName by lazy { findViewById<TextView>(FeedItemViewIds.profileName) }
    private val communityJoinedDate by lazy { findViewById<TextView>(FeedItemViewIds.communityJoinedDate) }
    private val userPostAccessoryImage by lazy { findViewById<AppCompatImageView>(FeedItemViewIds.userPostAccessoryImage) }
    private val heartButton by lazy { findViewById<IconButton>(FeedItemViewIds.heartButton) }
    private val moreOptionsImage by lazy { findViewById<AppCompatImageView>(FeedItemViewIds.moreOptionsImage) }
    private val replyButton by lazy { findViewById<IconButton>(FeedItemViewIds.replyButton) }
    /**
     * If the background's current drawable is not a LayerDrawable, this value and both layer
     * lookups below are null. The tints in render are then skipped.
     */
    private val backgroundView by lazy { background?.current as? LayerDrawable }
    /**
     * The pointer layer is a RotateDrawable wrapping a GradientDrawable. The code unwraps it so
     * the tint reaches the inner shape.
     */
    private val commentBackgroundPoint by lazy {
        backgroundView?.findDrawableByLayerId(FeedItemViewIds.commentBackgroundPoint)
            ?.let { it as? RotateDrawable }?.drawable as? GradientDrawable
    }
    private val commentBackground by lazy {
        backgroundView?.findDrawableByLayerId(FeedItemViewIds.commentBackground) as? GradientDrawable
    }
    private val animatedStickersView by lazy { findViewById<AnimatedStickersView>(FeedItemViewIds.animatedStickers) }

    var commentInteractor: CommentFeedView.CommentInteractor? = null

    /**
     * Returns null unless the image's drawable is a BitmapDrawable, for example before any image
     * has loaded.
     */
    val bitmap: Bitmap?
        get() = (commentImageView.drawable as? BitmapDrawable)?.bitmap

    init {
        // attachToRoot true adds the layout's children directly to this ConstraintLayout, so the
        // lazy findViewById calls resolve against them.
        LayoutInflater.from(context).inflate(FeedItemLayouts.commentContent, this, true)
    }

    /**
     * AppCompatDrawableManager is a library-restricted AppCompat API, and using it triggers the
     * RestrictedApi lint check.
     */
    @SuppressLint("RestrictedApi")
    override fun
        render(viewState: CommentsViewState.BaseCommentContent) {
        val textColor = viewState.getTextColor(context)
        profileName.apply {
            text = viewState.subtitle
            setTextColor(viewState.backgroundColor(context))
        }
        userPostAccessoryImage.setImageDrawable(
            AppCompatDrawableManager.get().getDrawable(context, viewState.labelRes)
        )
        communityJoinedDate.apply {
            text = viewState.getRelativeTime(context)
            setTextColor(textColor)
            visibility = viewState.textStyle
        }

        commentMessage.apply {
            // render can run many times on the same view. Removing the word action before adding
            // it leaves exactly one, and its lambda captures the current state's id and createdAt
            // instead of stacking one lambda per render.
            removeActionForRegex(HighlightPatterns.wordPattern)
            addActionForRegex(HighlightPatterns.wordPattern, FeedItemColors.wordHighlight) { word ->
                commentInteractor?.onWordClicked(word, viewState.id, viewState.createdAt)
            }
            text = viewState.text
            setTextColor(textColor)
            visibility = viewState.placeholderVisibility
        }

        commentImageView.apply {
            visibility = viewState.avatarVisibility
            loadImage(this, viewState.avatarUri)
        }

        // The stickers share the avatar's visibility, so they appear and disappear together with
        // the image.
        animatedStickersView.apply {
            visibility = viewState.avatarVisibility

            // Sticker placement needs the laid-out size of the image
            commentImageView.post {
                setStickers(
                    viewState.buildImages(commentImageView.width, commentImageView.height)
                )
            }
        }

        heartButton?.apply {
            text = viewState.formattedText
            isSelected = viewState.isReply
        }
        // One ColorStateList tints the heart and reply buttons and their text. The more-options
        // image takes only the list's default colour as a fixed filter, so it does not change with
        // state.
        val color = viewState.getButtonTint(context)
        heartButton?.setColorList(color)
        heartButton?.setTextColor(color)
        replyButton?.setColorList(color)
        replyButton?.setTextColor(color)
        moreOptionsImage?.run {
            setColorFilter(color.defaultColor)
        }
        // The same colour tints the bubble body and its pointer layer so the two shapes match.
        val backgroundColor = viewState.resolveBackgroundColorWithDefault(context)
        commentBackground?.setTint(backgroundColor)
        commentBackgroundPoint?.setTint(backgroundColor)
        commentMessage.typeface = viewState.getTypeface(context)

        // Rebinding on every render lets each listener capture the latest view state.
        setupActions(viewState)
    }

    /**
     * setOnClickListener replaces any earlier listener, so each click reports the state from the
     * most recent render.
     */
    private fun setupActions(viewState: CommentsViewState.BaseCommentContent) {
        heartButton.setOnClickListener {
            commentInteractor?.onLinkOpened(
                viewState.id, viewState.createdAt, viewState.isReply, viewState.text, viewState.authorId)
        }
        profileName.setOnClickListener {
            commentInteractor?.showDetail(viewState.authorId)
        }
        communityJoinedDate.setOnClickListener {
            commentInteractor?.showDetail(viewState.authorId)
        }
        moreOptionsImage.setOnClickListener {
            commentInteractor?.onCommentAction(viewState)
        }
        replyButton.setOnClickListener {
            commentInteractor?.onTextCopied(viewState.authorDisplayName)
        }
        commentImageView.setOnClickListener {
            // bitmap is read when the click happens, so the value is null if the image is not yet
            // a loaded bitmap.
            commentInteractor?.onImageLoaded(bitmap)
        }
    }
}

// The view state's members under the names this view reads them.
private val CommentsViewState.BaseCommentContent.subtitle get() = authorDisplayName
/**
 * This is the label background colour, which render applies as the text colour of the profile
 * name.
 */
private fun CommentsViewState.BaseCommentContent.backgroundColor(context: Context) = getLabelBackgroundColor(context)
private val CommentsViewState.BaseCommentContent.labelRes get() = countLabelResource
private fun CommentsViewState.BaseCommentContent.getRelativeTime(context: Context) = formatTimestampLabel(context)
private val CommentsViewState.BaseCommentContent.textStyle get() = getTimestampVisibility()
private val CommentsViewState.BaseCommentContent.avatarUri get() = getAvatarUri()
private fun CommentsViewState.BaseCommentContent.resolveBackgroundColorWithDefault(context: Context) = getBackgroundColor(context)
private fun CommentsViewState.BaseCommentContent.getTypeface(context: Context) = resolveTypeface(context)
