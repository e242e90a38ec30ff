/*
 * Shows report and block actions for the user passed in the intent under "User". The primary
 * button opens a dialog whose lambda calls reportUser with the user's id. The secondary button
 * opens a dialog whose lambda calls blockUser in the profile area. Results of both actions come
 * back through the single callback set on the injected UserActions in onCreate, which is cleared
 * in onDestroy.
 */
package com.evnofen.feature.profile.actions

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.evnofen.common.views.navigation.transfer.UserParcelable
import com.evnofen.feature.profile.ProfileIds
import com.evnofen.feature.profile.ProfileLayouts
import app.dialog2.DialogViews
import app.dialog2.showCloseDialog
import app.dialog2.showOkCloseDialog
import app.dialog2.showOkThenCancelDialog
import javax.inject.Inject
import launcher.DialogLauncher
import app.alerts.model.GroupArea as ScreenArea
import app.alerts.model.User2
import app.user.UserActions

class ProfileActionsActivity : Hilt_ProfileActionsActivity() {

    @Inject lateinit var userActionsViewModel: UserActions

    /**
     * Read on first access, which is the first dialog lambda to run. The !! throws if the extra is
     * missing. The result is assigned to a User2 here, so UserParcelable must be a User2.
     */
    private val user: User2 by lazy { intent.getParcelableExtra<UserParcelable>("User")!! }
    private val primaryButton by lazy { findViewById<AppCompatButton>(ProfileIds.primaryButton) }
    private val secondaryButton by lazy { findViewById<AppCompatButton>(ProfileIds.secondaryButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProfileLayouts.activityProfileActions)
        bindClickListeners()

        // One callback serves both report and block. On success the activity stays open behind a
        // dialog whose lambda finishes it. On failure it finishes at once, with no dialog.
        userActionsViewModel.setCallback { result ->
            if (result.isSuccess) {
                DialogLauncher.show(DialogViews.showOkCloseDialog(this) { finish() })

            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        userActionsViewModel.clear()
    }

    private fun bindClickListeners() {
        fun onPrimaryButtonClicked(view: View) {
            DialogLauncher.show(DialogViews.showOkThenCancelDialog(this) { userActionsViewModel.reportUser(user.id) })
        }

        fun onSecondaryButtonClicked(view: View) {
            DialogLauncher.show(DialogViews.showCloseDialog(this) { userActionsViewModel.blockUser(user, ScreenArea.ProfileArea) })
        }

        // Function references to the local functions are adapted to View.OnClickListener. Touching
        // the lazy buttons here looks them up after setContentView has run.
        primaryButton.setOnClickListener(::onPrimaryButtonClicked)
        secondaryButton.setOnClickListener(::onSecondaryButtonClicked)
    }
}
