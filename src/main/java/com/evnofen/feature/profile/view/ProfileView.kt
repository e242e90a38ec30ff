/*
 * Builds a user profile screen from child views found by id: summary, stats, top friends,
 * creations and a three-column feed grid. Each child is inflated into on first use. bindProfile
 * drives the header children and both shimmer placeholders from one UserHeaderState. bindFeed
 * passes list state to the adapter, and bindTopFriends updates the friends row. Children and the
 * adapter copy interactor only when their lazy value is first built, so interactor must be
 * assigned before any bind call; a later assignment does not reach them.
 */
package com.evnofen.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.evnofen.feature.profile.R
import com.evnofen.feature.profile.toolbar.ProfileToolbar
import com.evnofen.feature.profile.topfriends.TopFriendsView
import app.decoration.DirectionalSpacingDecoration
import dimens.DimenRes
import feed.ui.FeedListState
import feed.ui.TopFriendsViewState
import feed.ui.UserHeaderState
import app.mvi.inflateLayout
import profile.ui.ProfileAdapter

class ProfileView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    /**
     * Combines the callback interfaces of every child, so one object assigned to interactor serves
     * all of them.
     */
    interface ProfileInteractor :
            ProfileSummaryView.ProfileSummaryInteractor,
            ProfileStatsView.ProfileStatsInteractor,
            ProfileAdapter.ProfileListener,
            TopFriendsView.TopFriendsInteractor,
            ProfileToolbar.ToolbarInteractor

    var interactor: ProfileInteractor? = null

    private val summary: ProfileSummaryView by lazy {
        findViewById<ProfileSummaryView>(R.id.summary).apply {
            inflateLayout(R.layout.layout_profile_summary)
            interactor = this@ProfileView.interactor
        }
    }

    private val stats: ProfileStatsView by lazy {
        findViewById<ProfileStatsView>(R.id.stats).apply {
            inflateLayout(R.layout.layout_profile_stats)
            interactor = this@ProfileView.interactor
        }
    }

    private val topFriends: TopFriendsView by lazy {
        findViewById<TopFriendsView>(R.id.topFriends).apply {
            inflateLayout(R.layout.layout_top_friends)
            interactor = this@ProfileView.interactor
        }
    }

    /**
     * Unlike summary, stats and top friends, creations gets no interactor; only its state is
     * bound.
     */
    private val creations: ProfileCreationsView by lazy {
        findViewById<ProfileCreationsView>(R.id.creations).apply {
            inflateLayout(R.layout.layout_profile_creations)
        }
    }

    /**
     * Its visibility mirrors shimmer's, since bindProfile sets both from the same
     * shimmerVisibility.
     */
    private val creationsShimmer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.creationsShimmer).apply {
            inflateLayout(R.layout.layout_grid_shimmer)
        }
    }

    private val shimmer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.shimmer).apply {
            inflateLayout(R.layout.layout_recyclerview_shimmer)
        }
    }

    val appbarLayout: AppBarLayout by lazy {
        findViewById<AppBarLayout>(R.id.toolbar)
    }

    /**
     * Profile feed list/grid
     */
    private val adapter: ProfileAdapter by lazy {
        // Built when recyclerView is first accessed, so its listener is whatever interactor held
        // at that moment.
        ProfileAdapter().apply {
            setListener(this@ProfileView.interactor)
        }
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.profileFeed).apply {
            this.adapter = this@ProfileView.adapter
            // Three items per row, padded on both axes by the gridSpacing dimension.
            layoutManager = GridLayoutManager(this@ProfileView.context, 3)
            addItemDecoration(
                    DirectionalSpacingDecoration(
                            context.resources.getDimensionPixelSize(DimenRes.gridSpacing),
                            DirectionalSpacingDecoration.Orientation.BOTH
                    )
            )
        }
    }

    // Accessing the list first attaches the adapter to it
    fun bindFeed(viewState: FeedListState) = recyclerView.run {
        this@ProfileView.adapter.setViewState(viewState)
    }

    fun bindProfile(viewState: UserHeaderState) {
        // All three header children take the same state, so one call keeps them consistent.
        summary.bindState(viewState)
        stats.bindState(viewState)
        creations.bind(viewState)

        shimmer.visibility = viewState.shimmerVisibility
        creationsShimmer.visibility = viewState.shimmerVisibility
    }

    fun bindTopFriends(viewState: TopFriendsViewState) = topFriends.bind(viewState)

    companion object {}

    /**
     * Only layout previews inflate the whole layout here; at runtime children are looked up in the
     * existing hierarchy.
     */
    init {
        if (isInEditMode) {
            inflateLayout(R.layout.layout_profile)
        }
    }
}
