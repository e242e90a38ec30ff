/*
 * Shows the top of a profile: avatar, cover image, a bio with tappable highlights, an edit button
 * and a nested ProfileLevelView. bindState loads the images, sets the bio and the edit button's
 * visibility, and passes the same state on to the level view. The interactor set here is shared
 * with the level view. Avatar and edit taps reach onEditRequested only after a bind for the
 * logged-in user.
 */
package com.evnofen.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ActionCallback
import app.feed.model.Fonts
import app.image.loadImage
import app.mvi.inflateLayout
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.evnofen.feature.profile.R
import feed.ui.UserHeaderState

class ProfileSummaryView : ConstraintLayout {

    /**
     * Setting this also hands it to levelView. That forces levelView's lazy lookup and inflation,
     * so the child views must already exist.
     */
    var interactor: ProfileSummaryInteractor? = null
        set(value) {
            field = value
            levelView.interactor = value
        }

    private val coverImage: AppCompatImageView by lazy { findViewById(R.id.cover_image) }
    private val avatarImage: AppCompatImageView by lazy { findViewById(R.id.avatar_image) }
    private val editButton: AppCompatButton by lazy { findViewById(R.id.edit_button) }
    /**
     * The three regex actions are registered once, on first access. Each lambda reads interactor
     * when it fires, so a later interactor is still reached. Medium-font matches call onCancel,
     * regular-font matches call onPrimary and bold-font matches call onSecondary.
     */
    private val bioText: HighlightableTextView by lazy {
        findViewById<HighlightableTextView>(R.id.bio_text).apply {
            with(Fonts.instance) {
                addActionForRegex(mediumFont, R.color.bio_highlight_medium) { interactor?.onCancel(it) }
                addActionForRegex(regularFont, R.color.bio_highlight_regular) { interactor?.onPrimary(it) }
                addActionForRegex(boldFont, R.color.bio_highlight_bold) { interactor?.onSecondary(it) }
            }
        }
    }
    private val levelView: ProfileLevelView by lazy {
        (findViewById<ProfileLevelView>(R.id.level_view)).apply {
            inflateLayout(R.layout.view_profile_level)
        }
    }

    /**
     * This is the only constructor and it needs attrs; outside edit mode it inflates nothing.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        /* Inflate layout */
        if (isInEditMode) {
            inflateLayout(R.layout.view_profile_summary)
        }
    }

    fun bindState(
        viewState: UserHeaderState
    ) {
        this.visibility = viewState.visibility
        avatarImage.loadImage(
            viewState.avatar.uri,
            placeholder = viewState.avatar.placeholderResource
        )

        coverImage.loadImage(
            viewState.cover.uri,
            placeholder = viewState.cover.placeholderResource, autoCenter = false
        )
        bioText.setText(viewState.bio)
        editButton.visibility = viewState.editButtonVisibility
        levelView.bind(viewState)

        // A bind with isLoggedUser false attaches no listeners.
        if (viewState.isLoggedUser) {
            avatarImage.setOnClickListener { onAvatarClicked() }
            editButton.setOnClickListener { onEditClicked() }
        }
    }


    private fun onAvatarClicked() {
        interactor?.onEditRequested()
    }

    private fun onEditClicked() {
        interactor?.onEditRequested()
    }

    interface ProfileSummaryInteractor : ProfileLevelView.LevelInteractor, ActionCallback {
        fun onEditRequested()
    }
}
