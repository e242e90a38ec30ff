/*
 * Lets the user pick groups to join, shown by JoinGroupsView inside the activity_join_groups
 * layout. onCreate sets that layout before it touches the lazy toolbar and view, because both look
 * up their views by ID. It then subscribes to the state and join-result streams and triggers the
 * first load. Selections, retries and submissions flow from the view back to JoinGroupsViewModel,
 * and a join result closes the screen.
 */
package com.evnofen.feature.groups.join

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.common.views.dependencies.ServiceLocator
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import groups.R
import javax.inject.Inject
import joingroups.GroupsOnboardingViewModel
import joingroups.JoinGroupsViewModel
import ui.tagWithLayout
import viewstate.JoinGroupsViewState

class JoinGroupsActivity : AppCompatActivity(), JoinGroupsView.Listener {

    @Inject lateinit var viewModel: JoinGroupsViewModel
    @Inject lateinit var groupsOnboardingViewModel: GroupsOnboardingViewModel

    private val toolbar by lazy {
        findViewById<NavigationToolbar>(R.id.toolbar).also {
            tagWithLayout(it, R.layout.join_groups_toolbar)
            it.setTitleText(it.context.getString(R.string.join_groups_toolbar_title))
            it.setLeftButtonVisible(true)
            it.setLeftButtonAction(ToolbarBackClickListener(this))
        }
    }
    /**
     * The interactor is set before attachAdapterInteractor, so the adapter receives this activity
     * rather than null.
     */
    private val joinGroupsView by lazy {
        findViewById<JoinGroupsView>(R.id.join_groups_view).also {
            tagWithLayout(it, R.layout.view_join_groups)
            it.interactor = this
            it.attachAdapterInteractor()
        }
    }

    init {
        ServiceLocator.inject(this)
    }

    /**
     * This is the toolbar back path: it dismisses onboarding before finishing, whereas the
     * join-result path only finishes.
     */
    internal fun exit() {
        groupsOnboardingViewModel.dismiss()
        finish()
    }

    override fun onGroupToggled(groupId: String, isSelected: Boolean) {
        viewModel.toggleGroup(groupId, isSelected)
    }

    override fun onRetry() {
        viewModel.load()
    }

    override fun onGroupsSelected(groupIds: List<String>) {
        viewModel.joinGroups(groupIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_groups)
        setSupportActionBar(toolbar)

        viewModel.observeState { joinGroupsView.render(JoinGroupsViewState(it)) }
        viewModel.observeJoinResult { finish() }

        viewModel.load()
    }
}
