/*
 * Hosts the email entry screen. onCreate inflates the binding, sets the texts on the shared form
 * view and registers the activity as its interactor, then wires the toolbar and the view model.
 * State from the view model goes through subscribe into UpdateEmailViewState and bindState. User
 * input goes back through the Interactor callbacks to updateInput and updateEmail. The binding
 * must be assigned before toolbar or mainView is first read, because both read it lazily. The view
 * model is reset at the end of onCreate and stopped in onDestroy.
 */
package com.evnofen.feature.settings.email

import android.os.Bundle
import android.view.View
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import app.settings.ui.UpdateEmailBinding
import app.focus.FocusablePopup
import javax.inject.Inject
import app.navigation3.AppNavigator
import resources.LayoutIds
import app.resid.StringIds
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.viewmodel.email.EmailViewModel
import app.viewstate.UpdateEmailViewState

/**
 * Screen for entering the parent email; [UpdateEmailActivity] reuses it with other texts.
 */
open class ParentEmailActivity : Hilt_ParentEmailActivity(), UpdateEmailView.Interactor {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var viewModel: EmailViewModel

    protected lateinit var binding: UpdateEmailBinding

    /**
     * Lazy so that binding is read only on first use. setSupportActionBar in onCreate is that first use,
     * after binding is assigned.
     */
    private val toolbar: NavigationToolbar by lazy {
        binding.toolbar.apply {
            inflateLayout(LayoutIds.parent_email_toolbar)
            setTitleText(context.getString(StringIds.parent_email_toolbar_title))
            setLeftButtonVisible(true)
            // The back button goes through closeActivity, so the popup is dismissed before the
            // activity finishes.
            setLeftButtonAction { closeActivity() }
        }
    }
    private val mainView by lazy { binding.updateEmailView }
    protected val dialog: FocusablePopup<View> by lazy { KeyboardController(this) }

    private fun closeActivity(): Boolean {
        // The popup is dismissed before finish, and the result of dismiss becomes the return value
        // of closeActivity.
        val dismissed = dialog.dismiss()
        finish()
        return dismissed
    }

    // Create the view for the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateEmailBinding.inflate(layoutInflater).apply {
            setContentView(root)
            updateEmailView.apply {
                interactor = this@ParentEmailActivity
                legalText.text = context.getText(StringIds.parent_email_legal_text)
                emailInput.hint = context.getString(StringIds.parent_email_hint)
            }
        }

        setSupportActionBar(toolbar)

        viewModel.subscribe { mainView.bindState(UpdateEmailViewState(it)) }
        // A successful email submit closes the screen.
        viewModel.setSuccessCallback {
            closeActivity()
        }
        // Lost-focus handling is set once here, while bindState runs again for every new state.
        mainView.bindLostFocus()
        viewModel.reset()
    }

    override fun onDestroy() {
        // Stopping comes before super.onDestroy and pairs with the subscribe call in onCreate.
        viewModel.stop()
        super.onDestroy()
    }

    override fun tryDismiss(): Boolean = dialog.requestFocus(mainView)

    override fun onInputChanged(input: String) {
        viewModel.updateInput(input)
    }

    override fun navigate() {
        navigator.openPrivacyPolicy(this)
    }

    override fun submit(input: String) {
        dialog.dismiss()
        // permissions are passed as null explicitly here.
        viewModel.updateEmail(input, null)
    }
}
