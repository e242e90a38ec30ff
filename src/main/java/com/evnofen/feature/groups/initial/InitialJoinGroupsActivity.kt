/*
 * Runs the onboarding screen where a new user picks groups to join before reaching the main tabs.
 * onCreate sets up the toolbar and list, then subscribes to the trending groups state. Each
 * emission is combined with the group id and the post limit into one view state that drives both
 * the list and the join button. Taps on a list item come back through onJoinToggled, which updates
 * both the trending and onboarding view models, and onDestroy resets the trending view model.
 */
package com.evnofen.feature.groups.initial

import android.os.Bundle
import app.alerts.model.Group
import app.dialog2.DialogViews
import app.dialog2.showInfoDialog as showDefaultDialog
import enums.NavigationTab
import app.features.IxdaVel
import app.groups.databinding.InitialJoinGroupsBinding
import app.groups2.InitialJoinGroupsViewState
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.tabs.TabsViewModel
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupStrings
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupPostComposer
import groups.GroupScreenView
import groups.OnboardingStep
import groups.OnboardingViewModel
import javax.inject.Inject
import launcher.DialogLauncher

@AndroidEntryPoint
class InitialJoinGroupsActivity : Hilt_InitialJoinGroupsActivity(), InitialJoinGroupsListView.GroupListInteractor {

    @Inject
    lateinit var trendingGroupsViewModel: GroupScreenView

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var groupViewModel: GroupPostComposer

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var groupsDependency: IxdaVel

    @Inject
    lateinit var tabsViewModel: TabsViewModel

    private lateinit var binding: InitialJoinGroupsBinding

    override fun onLoadMore() {
    }

    override fun onGroupOpened(group: Group) {
    }

    /**
     * Example: a member tap calls onGroupSelected(group, true) and then selectGroup(id, false). A
     * non-member tap that canPost allows calls onGroupSelected(group, false) and then
     * selectGroup(id, true).
     */
    override fun onJoinToggled(group: Group, isMember: Boolean) {
        if (isMember) {
            trendingGroupsViewModel.onGroupSelected(group, true)
        } else {
            // A non-member joins only if canPost allows it. Otherwise a dialog is shown and
            // onGroupSelected is not called.
            if (groupViewModel.canPost()) {
                trendingGroupsViewModel.onGroupSelected(group, isMember)
            } else {
                DialogLauncher.launch(DialogViews.showDefaultDialog(this))
                return
            }
        }

        // Runs for every tap except when the dialog was shown, and records the opposite of
        // isMember.
        groupsOnboardingViewModel.selectGroup(group.id, !isMember)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitialJoinGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            this.inflateLayout(GroupLayouts.toolbarLayout)
            titleText = getString(GroupStrings.initial_join_groups_title)
            isLeftButtonVisible = false
        }

        // Set before the first render, since the list view passes this interactor on to its item
        // adapter in its setter.
        binding.joinGroupsListView.interactor = this

        trendingGroupsViewModel.observe { state ->
            val joinScreenViewState =
                InitialJoinGroupsViewState(state, trendingGroupsViewModel.getGroupId(), groupViewModel.getPostLimit())
            binding.joinGroupsListView.render(joinScreenViewState)
            // The label and the click listener are set again on every emission, so the listener in
            // place is the one built for the latest state.
            binding.joinButton.text = joinScreenViewState.getSkipLabel(this)
            // Order: confirm the selection, move to ShouldTapGroup, select HOME, then open
            // notifications.
            binding.joinButton.setOnClickListener {
                groupsOnboardingViewModel.selectGroupClicked()
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldTapGroup)
                tabsViewModel.selectTab(NavigationTab.HOME)
                navigationCoordinator.openMainTabs(this)

            }
        }

        // Loading is requested only once the observer is in place and the list's interactor is
        // set.
        trendingGroupsViewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        trendingGroupsViewModel.reset()
    }
}
