/*
 * Shows a groups screen that combines a groups list, a trending section and a search box, and acts
 * as the interactor for both the list view and the search view. onCreate binds the layout,
 * attaches observers to the injected view models, and only then sets the three tabs and calls
 * submit. Search text flows from the input to groupSearchViewModel, and its states come back
 * through the loadSettings callback into the search and empty-results views. Join toggles are
 * routed through dialogs or straight to ucGroupsViewModel and groupsOnboardingViewModel, depending
 * on isJoined and canPost. onDestroy releases each view model.
 */
package com.evnofen.feature.groups

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.alerts.model.Group
import app.dialog2.DialogViews
import app.dialog2.showInfoDialog as showDialogWithoutAction
import app.dialog2.showTitledOkDialog
import app.features.IxdaVel
import app.groups.databinding.SearchGroupsBinding
import app.groups2.GroupSearchViewState
import app.groups2.GroupsListViewState
import launcher.DialogLauncher
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.state2.GroupsTab
import app.viewstate.TrendingGroupsViewState
import com.evnofen.common.features.groups.list.GroupsListView.GroupsListInteractor
import com.evnofen.common.features.search.GroupSearchView.Interactor as GroupSearchInteractor
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupPostComposer
import groups.GroupScreenView
import groups.GroupSettings
import groups.OnboardingViewModel
import textinput.TextDrawerPresenter
import javax.inject.Inject

@AndroidEntryPoint
internal class GroupsActivity : Hilt_GroupsActivity(),
    GroupsListInteractor,
    GroupSearchInteractor {

    @Inject
    lateinit var groupsStore: IxdaVel

    @Inject
    lateinit var ucGroupsViewModel: GroupScreenView

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    @Inject
    lateinit var textInputViewModel: TextDrawerPresenter

    @Inject
    lateinit var groupViewModel: GroupPostComposer

    private lateinit var binding: SearchGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchGroupsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.toolbar.inflateLayout(GroupLayouts.toolbarLayout)
            it.toolbar.setTitleText(getString(R.string.groups_header_title))
            it.toolbar.setLeftButtonVisible(true)
            // The toolbar back button does not simply close the screen; completeOnboarding decides
            // whether onboarding is marked complete before finishing.
            it.toolbar.setLeftButtonAction {
                completeOnboarding()
            }

            it.groupsListView.interactor = this
            it.searchView.interactor = this
            it.searchInput.run {
                // The observer passes only non-null text to search, so a null emission starts no
                // query.
                delay = 500
                observe(HighlightTrigger.NoTrigger) { s -> s?.let { groupSearchViewModel.search(it) } }
                // Clearing the input empties the results rather than searching for an empty query.
                onClear = { groupSearchViewModel.clearResults() }
                // Inside run, it still refers to the binding, so it.searchInput is the run
                // receiver itself; only the start drawable is set and the other three sides are
                // left empty.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    it.searchInput,
                    ContextCompat.getDrawable(
                        it.searchInput.context,
                        GroupsDrawableIds.drawableId
                    ), null, null, null
                )
            }

        }

        // Each state is rendered twice: as the full list, paired with the id from getGroupId, and
        // as the trending section.
        ucGroupsViewModel.observe {
            GroupsListViewState(
                ucGroupsState = it,
                loggedUserId = ucGroupsViewModel.getGroupId()
            ).let(binding.groupsListView::render)

            TrendingGroupsViewState(it)
                .let(binding.groupsListView::updateTrending)
        }

        // The current input text is read each time a state arrives, so the rendered query matches
        // what the user sees; the same state object feeds both views so results and the empty view
        // stay in step.
        groupSearchViewModel.loadSettings {
            GroupSearchViewState(
                state = it,
                loggedUserId = ucGroupsViewModel.getGroupId(),
                query = binding.searchInput.text.toString(),
                showJoinButton = true
            ).also {
                binding.searchView.render(it)
                binding.emptyResultsView.render(it)
            }
        }

        // Navigation happens only for a non-null, non-official group, and it is opened with
        // newlyCreated set to true.
        ucGroupsViewModel.observeGroups { group, isOfficial ->
            group?.let {
                if (!isOfficial) {
                    navigationCoordinator.openGroupNavigationForGroup(
                        this,
                        group,
                        newlyCreated = true
                    )
                }
            }
        }

        // All three tabs are set before submit, after the observers above are attached.
        ucGroupsViewModel.setMode(GroupsTab.MyGroups)
        ucGroupsViewModel.setMode(GroupsTab.Official)
        ucGroupsViewModel.setMode(GroupsTab.Trending)
        ucGroupsViewModel.submit()
        textInputViewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        ucGroupsViewModel.reset()
        groupSearchViewModel.cancelSearch()
        textInputViewModel.unsubscribe()
        groupsOnboardingViewModel.release()
    }


    /**
     * Onboarding is marked complete only when no groups were selected; with a selection the screen
     * just finishes.
     */
    private fun completeOnboarding() {
        if (!groupsOnboardingViewModel.hasSelectedGroups())
            groupsOnboardingViewModel.complete()
        finish()
    }

    override fun onLoadMore() {
    }

    /**
     * Opening and clicking a group lead to the same navigation, with newlyCreated set to false.
     */
    override fun onGroupOpened(group: Group) =
        navigationCoordinator.openGroupNavigationForGroup(this, group, false)

    override fun onGroupClicked(group: Group) =
        navigationCoordinator.openGroupNavigationForGroup(this, group, false)

    /**
     * If the group is already joined, the change waits for dialog confirmation and also drops it
     * from the onboarding selection. If it is not joined and canPost is true, it is applied at
     * once and recorded. Otherwise an info dialog with no action is shown and nothing changes.
     */
    override fun onJoinToggled(group: Group, isJoined: Boolean) {

        if (isJoined) {
            DialogViews.showTitledOkDialog(this) {
                ucGroupsViewModel.onGroupSelected(group, true)
                groupsOnboardingViewModel.removeSelectedGroup(group.id)
            }.let(DialogLauncher.instance::launch)
        } else if (groupViewModel.canPost()) {
            ucGroupsViewModel.onGroupSelected(group, false)
            groupsOnboardingViewModel.addSelectedGroup(group.id)
        } else {
            DialogViews.showDialogWithoutAction(this)
                .let(DialogLauncher.instance::launch)
        }
    }

    /**
     * Anything that is not a GroupsTab, and the MyGroups tab, is ignored; only Trending and
     * Official open their own screens.
     */
    override fun onResult(groupModeId: Any?) {
        when (groupModeId as? GroupsTab) {
            GroupsTab.Trending -> navigationCoordinator.openTrendingGroups(this)
            GroupsTab.Official -> navigationCoordinator.openOfficialGroups(this)
            else -> {}
        }
    }

    companion object {
        const val MAX_VISIBLE_GROUPS = 8
    }
}
