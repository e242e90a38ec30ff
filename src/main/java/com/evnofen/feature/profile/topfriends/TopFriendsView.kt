/*
 * Shows a horizontal strip of friends under a count header, using a RecyclerView fed by
 * FriendsAdapter. Child views and the adapter are resolved lazily on first use. bind pushes one
 * TopFriendsViewState into the adapter, the header and a placeholder container. Setting the
 * interactor passes it to the header at once. The adapter copies the interactor only once, when
 * bind first creates it, so assign the interactor before the first bind.
 */
package com.evnofen.feature.profile.topfriends

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DirectionalSpacingDecoration
import app.mvi.inflateLayout
import com.evnofen.common.features.cards.CardCountHeaderView
import com.evnofen.feature.profile.ProfileResourceIds
import com.evnofen.feature.profile.R
import feed.ui.TopFriendsViewState
import friends.FriendViewHolder
import friends.FriendsAdapter

class TopFriendsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    private val cardCountHeaderView: CardCountHeaderView by lazy {
        findViewById(R.id.Y)
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(ctx).apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    private val adapter: FriendsAdapter by lazy {
        FriendsAdapter().apply {
            listener = interactor
        }
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.W).apply {
            adapter = this@TopFriendsView.adapter
            layoutManager = this@TopFriendsView.layoutManager

            // The spacing is a pixel size read from a dimension resource, and the decoration
            // applies it in both directions.
            addItemDecoration(
                DirectionalSpacingDecoration(
                    resources.getDimensionPixelSize(ProfileResourceIds.profileResId),
                    DirectionalSpacingDecoration.Orientation.BOTH
                )
            )
        }
    }

    private val shimmerView: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.X).apply {
            // Because the lazy value is cached, R.layout.r is inflated into this container only on
            // first access, not on every bind.
            this.inflateLayout(R.layout.r)
        }
    }

    var interactor: TopFriendsInteractor? = null
        set(value) {
            field = value
            cardCountHeaderView.interactor = value
        }

    init {
        // isInEditMode is true only in the layout editor preview, where the view inflates its own
        // layout so it can render.
        if (isInEditMode) {
            this.inflateLayout(R.layout.t)
        }
    }

    fun bind(viewState: TopFriendsViewState) {
        visibility = viewState.addButtonVisibility
        // Touching the recycler view runs its lazy setup (adapter, layout manager, decoration)
        recyclerView.hashCode()
        adapter.submitState(viewState)
        shimmerView.visibility = viewState.emptyVisibility
        cardCountHeaderView.render(viewState)
    }

    interface TopFriendsInteractor : FriendViewHolder.ActionListener,
        CardCountHeaderView.Interactor {}
}
