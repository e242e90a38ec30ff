/*
 * Builds the friends screen from FriendsBinding: a toolbar, title and count texts, followers and
 * following toggle buttons, and an embedded FriendsListView. render pushes one FollowersViewState
 * into all of these and reapplies click listeners each time. Setting the interactor also hands it
 * to the embedded list, so row events reach the same owner.
 */
package com.evnofen.feature.friends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.viewstate.FollowersViewState
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import databinding.FriendsBinding

class FriendsView(ctx: Context, attrs: AttributeSet? = null) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<FollowersViewState> {

    /**
     * The binding is attached to this view when inflated. The init block touches it first, so
     * inflation happens during construction.
     */
    private val binding: FriendsBinding by lazy {
        FriendsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * FriendsInteractor extends FriendsListView.Interactor, so the same object can serve the
     * embedded list.
     */
    var interactor: FriendsInteractor? = null
        set(value) {
            field = value
            binding.friendsView.interactor = value
        }

    /**
     * The toolbar is exposed so the owner can set its title from profile updates without a full
     * render.
     */
    val toolbar: NavigationToolbar get() = binding.toolbar

    override fun render(viewState: FollowersViewState) {
        with(binding) {
            toolbar.run {
                setLeftButtonVisible(true)
                setLeftButtonAction { interactor?.onBackClicked() }
            }
            // Both texts are recomputed from the view state on every render, with the title
            // resolved against this view's context.
            titleText.setText(viewState.getButtonTitle(context))
            countText.setText(viewState.formattedCount)
            followersButton.run {
                // The selected state of the two buttons comes from the view state and does not
                // change on click. A tap only notifies the interactor, and the next render updates
                // the selection.
                isSelected = viewState.isFollowersSelected
                setOnClickListener { interactor?.onFollowersClicked() }
            }
            followingButton.run {
                isSelected = viewState.isFollowingSelected
                setOnClickListener { interactor?.onFollowingClicked() }
            }
            friendsView.render(viewState)
        }
    }

    /**
     * The layouts are inflated into the toolbar and the list at construction, so both exist before
     * render or the interactor setter uses them.
     */
    init {
        with(binding) {
            toolbar.inflateLayout(FriendsResourceIds.drawableId)
            friendsView.inflateLayout(FriendsResourceIds.stringId)
        }
    }

    interface FriendsInteractor : FriendsListView.Interactor {
        fun onFollowersClicked()
        fun onFollowingClicked()
        fun onBackClicked()
    }
}
