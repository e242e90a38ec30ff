/*
 * Shows a single call-to-action button for a feed ad and turns a click on it into an interactor
 * call plus tracking. Each render applies visibility, text, background and icon from a
 * FooterAdActionViewState, then rebinds the click listener to that state, so a click acts on the
 * most recently rendered state. Both interactors are optional fields set from outside, and a call
 * through a null interactor is skipped without error.
 */
package com.evnofen.common.features.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.mvi.ViewStateRenderer
import app.viewstate.AdCallToAction
import app.viewstate.FooterAdActionViewState
import com.evnofen.common.views.views.buttons.IconButton
import res.FriendsListStyles
import res.ResourceIds

class AdActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), ViewStateRenderer<FooterAdActionViewState> {

    /**
     * Set by the owner and read only at click time, so it can be assigned or replaced after
     * render.
     */
    var eventingInteractor: FeedView.EventingInteractor? = null
    var adActionsInteractor: FeedView.AdActionsInteractor? = null

    init {
        LayoutInflater.from(context).inflate(
            FriendsListStyles.adActionLayout,
            this,
            true,
        )
    }

    /**
     * Lazy so the lookup happens on first use, after init has inflated the layout into this view.
     */
    private val actionButton by lazy {
        findViewById<IconButton>(ResourceIds.actionButton)
    }

    private fun onActionClick(state: FooterAdActionViewState, view: View, adActionView: AdActionView, it: View) {
        val adInfo = state.adInfo

        // Each listed action type maps to one interactor call; any other type falls to else and
        // only reaches the tracking block below.
        when (state.actionType) {
            AdCallToAction.FIND_OUT_MORE -> {
                adActionView.adActionsInteractor?.openFindOutMore(state.findOutMoreText, state.userName)
            }
            AdCallToAction.APP_INSTALL -> {
                adActionView.adActionsInteractor?.openInstall(state.adTitle, state.appInstallText)
            }
            AdCallToAction.RICH_CONTENT -> {
                adActionView.adActionsInteractor?.openAction(
                    richContentText = state.richContentText,
                    feedItemId = state.feedItemId,
                    image = state.caption,
                    commentCount = state.linkUrl,
                    feedItem = state.feedItem
                )
            }
            AdCallToAction.FOLLOW -> {
                adActionView.adActionsInteractor?.openRichContent(state.followText, state.isVerified)

                adInfo?.apply {
                    adActionView.eventingInteractor?.trackEventWithFlag(
                        this,
                        state.isVerified
                    )
                }
            }
            else -> {
                // do nothing
            }
        }

        // Runs after the when for every type except FOLLOW, including unmatched types, and only
        // when adInfo is present; FOLLOW already tracked inside its own branch.
        adInfo?.apply {
            if (state.actionType != AdCallToAction.FOLLOW) {
                adActionView.eventingInteractor?.trackFollow(this)
            }
        }
    }

    private fun setActionIcon(actionIcon: Int?) {
        // A null icon id, or a drawable that cannot be loaded, leaves the current icon unchanged.
        actionIcon?.also {
            ContextCompat.getDrawable(context, it)?.also { icon ->
                actionButton.setIcon(icon)
            }
        }
    }

    override fun render(viewState: FooterAdActionViewState) {
        actionButton.visibility = viewState.actionVisibility
        // With no actionButton model, text, background and icon keep whatever earlier renders set;
        // only visibility and the click listener change.
        viewState.actionButton?.also {
            it.title?.also {type ->
                actionButton.text = actionButton.context.resources.getText(type)
            }
            actionButton.apply {
                background = context.resources.getDrawable(it.buttonBackground)
            }
            setActionIcon(it.buttonIcon)
        }
        bindClickListener(actionButton, viewState)
    }

    private fun bindClickListener(view: View, state: FooterAdActionViewState) =
        view.setOnClickListener { onActionClick(state, view, this, it) }
}
