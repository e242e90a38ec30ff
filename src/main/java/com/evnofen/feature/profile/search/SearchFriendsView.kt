/*
 * Lays out the friends search screen: a back button, a search box, a friends list and an
 * empty-search view. Each child is a lazy lookup that also does its own set-up. These set-ups are
 * click listeners, a text observer with a delay, a tint, and inflating the child layouts. They
 * must therefore run after this view's layout is inflated, and initViews does that. The interactor
 * flows down to both lists. Text and back clicks flow up through it, and one SuggestionsViewState
 * is bound to both list views.
 */
package com.evnofen.feature.profile.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import com.evnofen.feature.profile.ProfileColors
import com.evnofen.feature.profile.ProfileIds
import com.evnofen.feature.profile.ProfileLayouts
import app.mvi.inflateLayout
import app.viewstate.SuggestionsViewState

class SearchFriendsView(ctx: Context, attrs: AttributeSet? = null) : ConstraintLayout(ctx, attrs) {

    companion object

    interface SearchFriendsInteractor :
        FriendsListView.Interactor,
        EmptySearchFriendsView.EmptySearchInteractor {
        fun onQueryChanged(query: String)
        fun onCloseRequested()
    }

    var interactor: SearchFriendsInteractor? = null
        set(value) {
            // Stores the value first, then hands the same interactor to both child views. If this
            // runs before the layout is inflated, the lookups find nothing.
            field = value
            suggestionsView.interactor = value
            emptySearchView.interactor = value
        }

    init {
        if (isInEditMode) this.inflateLayout(ProfileLayouts.viewSearchFriends)
    }

    private val backButton by lazy {
        findViewById<AppCompatImageButton>(ProfileIds.backButton)
            .apply { setOnClickListener(::onBackClicked) }
    }

    private val searchBox by lazy {
        findViewById<HighlightableEditText>(ProfileIds.searchBox).apply {
            // The delay is set before observe is registered.
            delay = 500L
            // Null text is ignored. The interactor is read each time text arrives, so a later
            // assignment takes effect.
            observe(HighlightTrigger.NoTrigger) { it?.let { interactor?.onQueryChanged(it) } }
            TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, ProfileColors.searchBoxTint))
        }
    }

    /**
     * Inflates the list's own layout into it on first access.
     */
    private val suggestionsView by lazy { findViewById<FriendsListView>(ProfileIds.suggestionsView).also { it.inflateLayout(ProfileLayouts.viewFriendsList) } }
    private val emptySearchView by lazy { findViewById<EmptySearchFriendsView>(ProfileIds.emptySearchView).also { it.inflateLayout(ProfileLayouts.viewEmptySearchFriends) } }

    fun bindViewState(viewState: SuggestionsViewState) {
        suggestionsView.render(viewState)
        emptySearchView.bindViewState(viewState)
    }

    // Touches each lazy view so that it is looked up and set up right away.
    fun initViews() {
        // hashCode is called only to force each lazy initializer, and its value is discarded.
        backButton.hashCode()
        searchBox.hashCode()
        suggestionsView.hashCode()
        emptySearchView.hashCode()
    }

    /**
     * Does nothing until an interactor is assigned.
     */
    private fun onBackClicked(view: View) { interactor?.onCloseRequested() }
}
