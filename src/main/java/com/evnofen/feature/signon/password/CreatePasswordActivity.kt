/*
 * Runs the password step of account creation by joining a PasswordView to injected view models and
 * moving on once the user is created. onCreate sets the layout and toolbar, then observeViewModels
 * sends password states to redraw and session states to renderError. Typed text reaches
 * PasswordViewModel through the Interactor callbacks, and a submit passes the intent's username
 * and the text to createUser. On success the onboarding flow is reset to the age gate step before
 * the next screen opens.
 */
package com.evnofen.feature.signon.password

import android.os.Bundle
import android.view.View
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.features.IxdaVel
import app.focus.FocusablePopup
import groups.OnboardingStep
import groups.OnboardingViewModel
import javax.inject.Inject
import app.navigation3.AppNavigator
import password.PasswordViewModel
import session.SessionActions
import signon.R
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.viewstate.NewPasswordViewState
import app.viewstate.SessionViewState

@AndroidEntryPoint
class CreatePasswordActivity : Hilt_CreatePasswordActivity(), PasswordView.Interactor {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var sessionViewModel: SessionActions

    @Inject
    lateinit var passwordViewModel: PasswordViewModel

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var analytics: IxdaVel

    private val progressDialog: FocusablePopup<View> by lazy { KeyboardController(this) }

    /**
     * Read on first use, which is the first onSubmit; if the launching intent has no "username"
     * extra, the !! throws NullPointerException then.
     */
    private val username by lazy { intent.getStringExtra("username")!! }

    private val toolbar by lazy {
        findViewById<NavigationToolbar>(R.id.toolbar).apply {
            this.inflateLayout(R.layout.layout_material_navigation_toolbar)
            setTitleText(getString(R.string.signon_password_toolbar_title))
            setLeftButtonVisible(true)
            setLeftButtonAction { dismissAndFinish() }
        }
    }

    private val mainView by lazy {
        findViewById<PasswordView>(R.id.passwordView).apply {
            this.inflateLayout(R.layout.layout_password)
            interactor = this@CreatePasswordActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setSupportActionBar and observeViewModels, which first read the lazy views.
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        observeViewModels()
    }

    /**
     * The editor listener is cleared first, because its handler calls back into this activity
     * through interactor; both view models are stopped before super.onDestroy.
     */
    override fun onDestroy() {
        mainView.clearEditorListener()
        sessionViewModel.stop()
        passwordViewModel.stop()
        super.onDestroy()
    }

    override fun onSubmit(text: String) {
        // The popup is dismissed before the request starts; the outcome arrives through the
        // setOnSuccess and subscribe callbacks registered in observeViewModels.
        progressDialog.dismiss()
        sessionViewModel.createUser(username, text)
    }

    private fun resetPassword() {
        passwordViewModel.reset()
    }

    private fun observeViewModels() {
        passwordViewModel.subscribe { state -> mainView.redraw(NewPasswordViewState(state)) }

        sessionViewModel.apply {
            setOnSuccess {
                // reset runs before goToStep, so the age gate step is set on cleared onboarding
                // state.
                groupsOnboardingViewModel.reset()
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldSeeAgeGate)
                navigator.showQuavoLinScreen(this@CreatePasswordActivity)
            }

            // Session states only replace the error lines and the button visibility; they never
            // redraw the input or the instructions.
            subscribe { state -> mainView.renderError(SessionViewState(state)) }
        }

        // Runs after both subscriptions, because attachListeners calls reset(), which resets
        // PasswordViewModel once its subscriber is in place.
        mainView.attachListeners()
    }

    override fun onFocusLost(): Boolean {
        return progressDialog.requestFocus(mainView)
    }

    override fun onTextChanged(text: String) {
        passwordViewModel.inputPassword(text)
    }

    override fun reset() {
        resetPassword()
    }

    override fun onToggleVisibility() {
        passwordViewModel.submit()
    }

    /**
     * Returns whether the popup was dismissed; finish runs whatever that result is.
     */
    private fun dismissAndFinish(): Boolean {
        val dismissed = progressDialog.dismiss()
        finish()
        return dismissed
    }

    companion object
}
