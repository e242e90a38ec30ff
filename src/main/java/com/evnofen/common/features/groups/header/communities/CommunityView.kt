/*
 * Inflates its layout on creation and shows a GroupItemList in a RecyclerView through an
 * ItemAdapter wired to the click interactor.
 */
package com.evnofen.common.features.groups.header.communities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import list.ItemAdapter
import app.list.ItemViewHolder
import app.mvi.ViewStateRenderer
import app.viewstate.GroupItemList
import shake.FriendsListStyles
import shake.ResourceIds

class CommunityView(ctx: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(ctx, attributeSet),
    ViewStateRenderer<GroupItemList>
{
    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.communityView, this, true)
    }

    var interactor: ItemViewHolder.ItemClickListener? = null

    /**
     * The listener is captured on first use, so interactor must be set before the first render;
     * later assignments do not reach the adapter.
     */
    private val adapter by lazy {
        ItemAdapter().apply {
            setListener(interactor)
        }
    }

    private val recyclerView by lazy {
        findViewById<RecyclerView>(ResourceIds.recyclerView)
    }

    override fun render(viewState: GroupItemList) {
        // Attaches the adapter on the first render only; later calls just push new items.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        adapter.render(viewState.items)
    }
}
