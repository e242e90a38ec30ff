/*
 * Shows a community's name, member count and follow button from one view state, and reports
 * follow-button taps to a single registered listener. Each render rewrites every child and rebinds
 * the click handler, so a tap hands the listener the state rendered last.
 */
package com.evnofen.feature.community.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewstate.CommunityDetailViewState
import com.evnofen.feature.community.CommunitiesResourceIds
import com.evnofen.feature.community.CommunityIds
import com.evnofen.feature.community.CommunityLayouts

class CommunityDetailView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    /**
     * Lookups are lazy and inflation happens only in edit mode, so these ids must already exist
     * among the children when render first runs, or the non-null type fails.
     */
    private val communityName: AppCompatTextView by lazy {
        findViewById(CommunityIds.communityName)
    }
    private val communityFollowers: AppCompatTextView by lazy {
        findViewById(CommunityIds.communityFollowers)
    }
    private val followCommunityButton: AppCompatButton by lazy { findViewById(CommunityIds.followCommunityButton) }

    private var eventListener: ((CommunityDetailViewState) -> Unit)? = null

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(CommunityLayouts.communityDetailView, this, true)
        }
    }

    fun render(viewState: CommunityDetailViewState) {
        visibility = viewState.contentVisibility
        communityName.text = viewState.displayName
        followCommunityButton.isSelected = viewState.canJoin
        followCommunityButton.setText(viewState.joinButtonTextRes)

        // The member count is filled into the format string read from resources.
        communityFollowers.text = String.format(
            context.resources.getString(CommunitiesResourceIds.primaryId), viewState.memberCount
        )

        followCommunityButton.setOnClickListener { handleFollowClick(viewState, it) }
    }

    private fun handleFollowClick(viewState: CommunityDetailViewState, view: View) {
        // Does nothing when no listener has been registered.
        eventListener?.invoke(viewState)
    }

    fun setEventListener(event: (viewState: CommunityDetailViewState) -> Unit) {
        this.eventListener = event
    }
}
