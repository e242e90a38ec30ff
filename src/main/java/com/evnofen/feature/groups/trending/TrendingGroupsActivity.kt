/*
 * Shows trending groups in a grid and opens a group when its item is tapped. onCreate inflates the
 * binding, then sets up the toolbar and list. It registers an observer that renders each result,
 * then asks the refresh view model to load. Closing through the toolbar's left button marks
 * onboarding complete before finishing, so that view model records completion on that path.
 */
package com.evnofen.feature.groups.trending

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.alerts.model.Group
import app.decoration.InsetsDecoration
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.viewstate.TrendingGroupsViewState
import com.evnofen.feature.groups.GroupDimensions
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupStrings
import com.evnofen.feature.groups.GroupsLayoutIds
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupRefreshView
import groups.OnboardingViewModel
import javax.inject.Inject
import app.groups.databinding.TrendingGroupsBinding
import trending.TrendingListAdapter

@AndroidEntryPoint
class TrendingGroupsActivity : Hilt_TrendingGroupsActivity(), TrendingListAdapter.ItemClickListener {
    @Inject
    lateinit var navigationCoordinator: AppNavigator
    @Inject
    lateinit var trendingGroupsViewModel: GroupRefreshView
    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    private lateinit var binding: TrendingGroupsBinding

    /**
     * Created with the activity; its click listener is attached in onCreate.
     */
    private val groupsAdapter = TrendingListAdapter()
    /**
     * Lazy because Activity resources are not available at construction; first read happens in
     * onCreate when the list is set up, and the column count comes from an integer resource.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(this, resources.getInteger(GroupsLayoutIds.layoutId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TrendingGroupsBinding.inflate(layoutInflater)
        groupsAdapter.setItemClickListener(this)

        setContentView(binding.root)
        binding.run {
            toolbar.inflateLayout(GroupLayouts.toolbarLayout)
            val trendingTitle = getString(GroupStrings.groups_list_category_trending)
            toolbar.setTitleText(trendingTitle)
            toolbar.setLeftButtonVisible(true)
            // The left toolbar button goes through dismiss() rather than finish() alone, so
            // onboarding is completed as well.
            toolbar.setLeftButtonAction {
                dismiss()
            }

            // Bottom padding of one screen margin.
            trendingGroupsListView.setPadding(0, 0, 0, binding.root.context.resources.getDimensionPixelSize(GroupDimensions.screen_margin))
            trendingGroupsListView.layoutManager = layoutManager
            trendingGroupsListView.adapter = groupsAdapter

            // Each item gets left, right and bottom insets of one screen margin and no top inset.
            trendingGroupsListView.addItemDecoration(InsetsDecoration(resources.getDimensionPixelSize(GroupDimensions.screen_margin), 0, resources.getDimensionPixelSize(GroupDimensions.screen_margin), resources.getDimensionPixelSize(GroupDimensions.screen_margin)))
        }

        // Registered before refresh() so the refreshed result reaches this renderer; each result
        // is wrapped in a new view state.
        trendingGroupsViewModel.observe {
            binding.trendingGroupsListView.render(TrendingGroupsViewState(it))
        }

        trendingGroupsViewModel.refresh()
    }

    override fun onGroupClicked(group: Group) {
        // The listener set on the adapter delivers taps here.
        navigationCoordinator.openGroupNavigationForGroup(this, group, false)
    }

    private fun dismiss() {
        // Completion is recorded before the activity finishes.
        groupsOnboardingViewModel.complete()
        finish()
    }
}
