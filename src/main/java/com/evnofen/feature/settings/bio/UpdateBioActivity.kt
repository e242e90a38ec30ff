/*
 * Lets the user edit their bio. Text edits go to textInputViewModel, and each state it emits is
 * rendered into both the toolbar and the edit view. The toolbar's submit sends the text through
 * userViewModel; when that model reports ready, a toast is shown and the screen closes. Back asks
 * for confirmation first. onCreate sets the content view before the lazy views are touched, and
 * onDestroy releases both view models.
 */
package com.evnofen.feature.settings.bio

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialog2.DialogViews
import app.dialog2.showOkCancelBareDialog
import app.focus.FocusablePopup
import javax.inject.Inject
import launcher.DialogLauncher
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import settings.LayoutIds
import settings.StringRes
import settings.ViewIds
import textinput.TextDrawerPresenter
import app.user.Player
import app.viewstate.BioToolbarViewState
import app.viewstate.BioViewState

class UpdateBioActivity : Hilt_UpdateBioActivity(),
        UpdateBioView.Interactor,
        BioToolbar.BioSubmitListener {

    @Inject
    lateinit var textInputViewModel: TextDrawerPresenter
    @Inject
    lateinit var userViewModel: Player
    private val dialog: FocusablePopup<View> by lazy { KeyboardController(this) }

    private val toolbar: BioToolbar by lazy {
        findViewById<BioToolbar>(ViewIds.toolbar).apply {
            inflateLayout(LayoutIds.bioToolbar)
            interactor = this@UpdateBioActivity
            setTitleText(context.getString(StringRes.updateBioTitleText))
            setLeftButtonVisible(true)
            // Each render overwrites this from isEditing, so true only holds until the first state
            // arrives.
            rightButtonVisible = true
            setLeftButtonAction {
                showBackConfirmation()
            }
        }
    }

    private val bioView: UpdateBioView by lazy {
        findViewById<UpdateBioView>(ViewIds.updateBioView).apply {
            inflateLayout(LayoutIds.updateBioView)
            interactor = this@UpdateBioActivity
        }
    }

    override fun onBioChanged(text: String) {
        textInputViewModel.submitText(text)
    }

    override fun submitBio(input: String) {
        userViewModel.sendMessage(input)
    }

    private fun observeViewModels() {
        textInputViewModel.subscribe { inputState ->
            toolbar.render(BioToolbarViewState(inputState))
            bioView.render(BioViewState(inputState))
        }
        // This completion callback shows the toast, dismisses the popup and closes the screen.
        userViewModel.setOnReady(::didUpdateBio)
        // Seeds the input with currentSource after the subscriber is registered, so the resulting
        // state can reach both views.
        textInputViewModel.submitText(userViewModel.currentSource)
    }

    private fun didUpdateBio() {
        Toast
            .makeText(this, StringRes.bioUpdatedText, Toast.LENGTH_SHORT)
            .show()

        dialog.dismiss()
        finish()
    }

    private fun onClickBack() {
        dialog.dismiss()
        finish()
    }

    private fun showBackConfirmation() {
        DialogLauncher.show(
                DialogViews.showOkCancelBareDialog(
                        this,
                        ::onClickBack,
                        {
                            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface?.dismiss() }
                        }
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityUpdateBio)

        // Resolving toolbar here depends on the content view set above; the same access also wires
        // the submit listener and the back confirmation.
        setSupportActionBar(toolbar)
        observeViewModels()
    }

    override fun onDestroy() {
        // Drops the subscription made in observeViewModels and stops the user model before the
        // activity is torn down.
        textInputViewModel.unsubscribe()
        userViewModel.stop()

        super.onDestroy()
    }
}
