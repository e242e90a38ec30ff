/*
 * A header container that finds its card count header, user group view and communities view by id
 * and passes them the interactor and view states. Setting interactor fans it out to all three
 * children. bindHeaderState sends one GroupViewState to both the header and the user group view,
 * while the communities view gets its own item list.
 */
package com.evnofen.common.features.groups.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.list.ItemViewHolder
import app.viewstate.GroupItemList
import app.viewstate.GroupViewState
import com.evnofen.common.features.cards.CardCountHeaderView
import com.evnofen.common.features.groups.header.communities.CommunityView
import com.evnofen.common.features.groups.header.user.UserGroupView
import shake.FriendsListStyles
import shake.ResourceIds

class GroupsToolbar(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    interface Interactor : UserGroupView.UserGroupInteractor, ItemViewHolder.ItemClickListener

    var interactor: Interactor? = null
        set(value) {
            field = value
            cardCountHeader.interactor = value
            userGroup.interactor = value
            communities.interactor = value
        }

    init {
        // Only in the layout editor does the view inflate its own layout; at runtime the children
        // are looked up among views already added to it.
        if (isInEditMode) {
            LayoutInflater.from(ctx).inflate(FriendsListStyles.groupsToolbar, this, true)
        }
    }

    private val cardCountHeader by lazy {
        findViewById<CardCountHeaderView>(ResourceIds.cardCountHeaderView)
    }

    private val userGroup by lazy {
        findViewById<UserGroupView>(ResourceIds.userGroupView)
    }

    private val communities by lazy {
        findViewById<CommunityView>(ResourceIds.userCommunitiesView)
    }

    fun bindHeaderState(viewState: GroupViewState) {
        cardCountHeader.render(viewState)
        userGroup.render(viewState)
    }

    fun bindCommunities(viewState: GroupItemList) {
        communities.render(viewState)
    }
}
