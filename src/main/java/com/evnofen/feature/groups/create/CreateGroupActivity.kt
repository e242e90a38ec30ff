/*
 * Hosts the group-creation form and connects it to the injected GroupsScreen object and the app
 * navigator. Each state delivered by the fetchGroups callback is wrapped in a
 * CreateGroupViewState, rendered into CreateGroupView, and then checked for a reason that needs a
 * dialog or the cooldown screen. User actions in the form come back through CreateGroupInteractor
 * and are passed on to the screen object or the navigator. The cooldown launcher must be
 * registered before any state can arrive. start and stop are paired with onCreate and onDestroy.
 */
package com.evnofen.feature.groups.create

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import com.evnofen.feature.groups.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.GroupFormContainerBinding
import app.dialog2.DialogViews
import app.dialog2.showDialogWithAction
import app.dialog2.showInfoDialog as showGroupLimitDialog
import groups.GroupsScreen
import javax.inject.Inject
import launcher.DialogLauncher
import app.alerts.model.NamedId
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.viewstate.CreateGroupViewState

@AndroidEntryPoint
class CreateGroupActivity : Hilt_CreateGroupActivity(), CreateGroupView.CreateGroupInteractor {

    @Inject
    lateinit var createGroupViewModel: GroupsScreen

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    private lateinit var cooldownLauncher: ActivityResultLauncher<Long>
    private lateinit var binding: GroupFormContainerBinding

    /**
     * The reason comes from the top-level state first and from memberState only when the top-level
     * one is null. When both are null, the method returns before clear() is called.
     */
    private fun handleCanCreateState(viewState: CreateGroupViewState) {
        val reason = viewState.reason ?: viewState.memberState.reason ?: return

        when (reason) {
            CanCreateReasonValue.GENERIC_ERROR -> DialogLauncher.showDialog(
                DialogViews.showDialogWithAction(this) {
                    // The listener is created here but not attached to anything.
                    DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }
                }
            )
            // Both cooldown reasons open the same cooldown screen, passing
            // memberState.cooldownTime as its input.
            CanCreateReasonValue.USER_TOO_NEW -> cooldownLauncher.launch(viewState.memberState.cooldownTime)
            CanCreateReasonValue.COOLDOWN_NOT_REACHED -> cooldownLauncher.launch(viewState.memberState.cooldownTime)
            CanCreateReasonValue.GROUP_LIMIT_REACHED -> DialogLauncher.showDialog(DialogViews.showGroupLimitDialog(this))
            else -> {
            }
        }

        // Reached for every non-null reason, including those that fall into the empty else branch.
        createGroupViewModel.clear()
    }

    /**
     * Runs in onCreate before fetchGroups is called, so the lateinit launcher is set before
     * handleCanCreateState can launch it. The lambda closes this form by calling finish().
     */
    private fun registerCooldownLauncher() {
        cooldownLauncher = navigationCoordinator.registerGroupCreated(this) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupFormContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerCooldownLauncher()
        binding.toolbar.inflateLayout(R.layout.create_group_toolbar)
        binding.toolbar.setTitleText(getString(R.string.a_popjam_create_group_title))
        binding.toolbar.setLeftButtonVisible(true)
        binding.toolbar.setLeftButtonAction {
            finish()
        }
        binding.createGroupView.interactor = this
        // The callback's value is wrapped into a view state. It is rendered first and then checked
        // for a reason, so the form shows the latest state even when a dialog or the cooldown
        // screen opens.
        createGroupViewModel.fetchGroups("CREATED") {
            val viewState = CreateGroupViewState(it)
            binding.createGroupView.render(viewState)
            handleCanCreateState(viewState)
        }
        createGroupViewModel.onError {
            // The form closes only when the error callback receives null. A non-null error leaves
            // it open.
            if (it == null) {
                finish()
            }
        }
        createGroupViewModel.start()
        createGroupViewModel.loadCategories()
        createGroupViewModel.checkCanCreateGroupEligibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        createGroupViewModel.stop()
    }

    /**
     * Triggered when the group invite dialog opened by CreateGroupView is dismissed.
     */
    override fun onDismissRequested() {
        createGroupViewModel.refresh()
    }

    override fun onImagePickRequested() {
        navigationCoordinator.openCreateGroupCover(this, "CREATED", false)
    }

    override fun onCategorySelected(category: NamedId) {
        createGroupViewModel.setFilter(category)
    }

    override fun onNameChanged(name: String) {
        createGroupViewModel.updateName(name)
    }
}
