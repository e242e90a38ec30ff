/*
 * Shows an invite-friends button and an "or" label beside the friends search results.
 * bindViewState sets this view's visibility from the state's item count and each child's
 * visibility from the state's own values. A click on invite is forwarded to the interactor, which
 * SearchFriendsView assigns.
 */
package com.evnofen.feature.profile.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.buttons.RichButton
import com.evnofen.feature.profile.ProfileLayouts
import app.mvi.inflateLayout
import shared.ResourceIds
import app.viewstate.SuggestionsViewState

class EmptySearchFriendsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    interface EmptySearchInteractor {
        fun onInviteFriendsRequested()
    }

    var interactor: EmptySearchInteractor? = null

    init {
        // Inflates itself only in the layout preview. At runtime SearchFriendsView inflates the
        // layout into this view on first access.
        if (isInEditMode) this.inflateLayout(ProfileLayouts.viewEmptySearchFriends)
    }

    private val orTextLabel by lazy { findViewById<TextView>(ResourceIds.orTextLabel) }
    private val inviteFriendsButton by lazy { findViewById<RichButton>(ResourceIds.inviteFriendsButton) }

    fun bindViewState(viewState: SuggestionsViewState) {
        // With itemCount 0 the view becomes INVISIBLE, so it keeps its space in the layout. With 3
        // it becomes VISIBLE.
        visibility = if (viewState.itemCount == 0) View.INVISIBLE else View.VISIBLE
        inviteFriendsButton.visibility = viewState.secondaryVisibility
        orTextLabel.visibility = viewState.buttonVisibility
        // Set again on every bind, and each new listener replaces the last one.
        inviteFriendsButton.setOnClickListener(::onInviteFriendsClicked)
    }

    private fun onInviteFriendsClicked(view: View) {
        // Does nothing until an interactor is assigned.
        interactor?.onInviteFriendsRequested()
    }
}
