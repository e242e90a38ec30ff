/*
 * Shows a confirmation view and connects it to an injected UpdateGroupActions. Cancel finishes the
 * screen, and OK calls setTitle with the group id. The view model's callbacks then finish the
 * screen, show a bare dialog on failure, or render the loaded group. onDestroy detaches the view's
 * callbacks before calling save.
 */
package com.evnofen.feature.groups.leave

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.feature.groups.GroupLayouts
import dagger.hilt.android.AndroidEntryPoint
import launcher.DialogLauncher
import app.dialog2.DialogViews
import app.dialog2.showBareDialog
import groups.UpdateGroupActions
import javax.inject.Inject
import app.viewstate.LeaveGroupViewState
import app.mvi.inflateLayout

@AndroidEntryPoint
class LeaveGroupActivity : Hilt_LeaveGroupActivity() {

    @Inject
    lateinit var viewModel: UpdateGroupActions

    /**
     * Read on first use; the cast throws if the extra is missing or is not a String.
     */
    private val groupId: String by lazy { intent.extras?.get("groupId") as String }

    private val view: LeaveGroupView by lazy {
        // Inflating here means the buttons exist before onCreate wires listeners.
        LeaveGroupView(this).also { it.inflateLayout(GroupLayouts.leaveGroup) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(view)
        view.setOnCancelListener { finish() }
        view.setOnOkListener { viewModel.setTitle(groupId) }
        viewModel.setOnFinished { finish() }
        viewModel.setOnFailure { DialogLauncher.show(DialogViews.showBareDialog(this)) }
        viewModel.setOnGroupLoaded { view.render(LeaveGroupViewState(it)) }
    }

    override fun onDestroy() {
        view.clearCallbacks()
        viewModel.save()
        super.onDestroy()
    }
}
