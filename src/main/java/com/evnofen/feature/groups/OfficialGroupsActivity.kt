/*
 * Shows the official groups list and renders each state from officialGroupsViewModel, paired with
 * the id from getGroupId. It handles join toggles with the same three-way dialog logic as the main
 * groups screen, but it does not track the onboarding selection. The toolbar back button always
 * completes onboarding before finishing. onDestroy resets the view model.
 */
package com.evnofen.feature.groups

import android.os.Bundle
import app.alerts.model.Group
import app.dialog2.DialogViews
import app.dialog2.showInfoDialog as showDialogWithoutAction
import app.dialog2.showTitledOkDialog
import app.groups.databinding.OfficialGroupsBinding
import app.groups2.BaseOfficialGroupListViewState as OfficialGroupListViewState
import launcher.DialogLauncher
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import com.evnofen.common.features.groups.list.OfficialGroupsListView.OfficialGroupsInteractor
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupPostComposer
import groups.GroupSelectionView
import groups.OnboardingViewModel
import javax.inject.Inject

@AndroidEntryPoint
internal class OfficialGroupsActivity : Hilt_OfficialGroupsActivity(),
    OfficialGroupsInteractor {


    @Inject
    lateinit var officialGroupsViewModel: GroupSelectionView

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var groupViewModel: GroupPostComposer

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    private lateinit var binding: OfficialGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OfficialGroupsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.toolbar.inflateLayout(GroupLayouts.toolbarLayout)
            it.toolbar.setTitleText(getString(R.string.groups_list_category_official))
            it.toolbar.setLeftButtonVisible(true)
            it.toolbar.setLeftButtonAction {
                completeOnboarding()
            }
            it.groupsListView.interactor = this
        }

        officialGroupsViewModel.observe {
            // The nested OfficialGroupListViewState name comes from the aliased
            // BaseOfficialGroupListViewState import.
            OfficialGroupListViewState.OfficialGroupListViewState(
                ucGroupsState = it,
                loggedUserId = officialGroupsViewModel.getGroupId()
            ).let(binding.groupsListView::render)
        }
        officialGroupsViewModel.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        officialGroupsViewModel.reset()
    }

    /**
     * Unlike the main groups screen, onboarding is completed here without checking for selected
     * groups.
     */
    private fun completeOnboarding() {
        groupsOnboardingViewModel.complete()
        finish()
    }

    override fun onLoadMore() {/*No Op*/
    }

    override fun onGroupOpened(group: Group) {
        navigationCoordinator.openGroupNavigationForGroup(this, group, false)
    }

    /**
     * A joined group changes only after the dialog is confirmed. An unjoined group changes at once
     * when canPost is true; otherwise an info dialog is shown and nothing changes.
     */
    override fun onJoinToggled(group: Group, isJoined: Boolean) {
        if (isJoined) {
            DialogViews.showTitledOkDialog(this) {
                officialGroupsViewModel.onGroupSelected(group, true)
            }.let(DialogLauncher.instance::launch)
        } else if (groupViewModel.canPost()) {
            officialGroupsViewModel.onGroupSelected(group, false)
        } else {
            DialogViews.showDialogWithoutAction(this)
                .let(DialogLauncher.instance::launch)
        }
    }
}
