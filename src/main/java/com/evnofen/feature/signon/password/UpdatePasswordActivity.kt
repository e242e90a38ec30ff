/*
 * Runs the password update screen. It reuses PasswordView with PasswordViewModel for input and
 * validation and hands the submitted text to the injected Player. onCreate sets the layout and
 * toolbar and calls bindObservers, which sends password states to redraw, closes the screen when
 * the Player completes, and attaches the view's listeners. Completion only finishes the activity;
 * no other screen is opened here.
 */
package com.evnofen.feature.signon.password

import android.os.Bundle
import android.view.View
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.focus.FocusablePopup
import javax.inject.Inject
import password.PasswordViewModel
import signon.R
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.user.Player
import app.viewstate.NewPasswordViewState

@AndroidEntryPoint
class UpdatePasswordActivity : Hilt_UpdatePasswordActivity(),
    PasswordView.Interactor {

    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var passwordViewModel: PasswordViewModel

    private val progressDialog: FocusablePopup<View> by lazy { KeyboardController(this) }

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
            interactor = this@UpdatePasswordActivity
        }
    }

    private fun bindObservers() {
        // Subscribed before attachListeners, so the reset it triggers reaches a registered
        // subscriber.
        passwordViewModel.subscribe { mainView.redraw(NewPasswordViewState(it)) }
        // The screen closes through the same dismissAndFinish path whether the Player completes or
        // the toolbar back action is used.
        userViewModel.setOnComplete { this.dismissAndFinish() }
        mainView.attachListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setSupportActionBar and bindObservers, because both read views found in this
        // layout.
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        bindObservers()
    }

    /**
     * The editor listener is cleared first because it calls back into this activity; then the
     * Player and the password view model are stopped.
     */
    override fun onDestroy() {
        mainView.clearEditorListener()
        userViewModel.stop()
        passwordViewModel.stop()
        super.onDestroy()
    }

    override fun onFocusLost(): Boolean {
        return progressDialog.requestFocus(mainView)
    }

    override fun onTextChanged(text: String) {
        passwordViewModel.inputPassword(text)
    }

    /**
     * The text goes straight to the Player; unlike account creation, the popup is not dismissed
     * first.
     */
    override fun onSubmit(text: String) {
        userViewModel.play(text)
    }

    override fun reset() {
        passwordViewModel.reset()
    }

    override fun onToggleVisibility() {
        passwordViewModel.submit()
    }

    /**
     * Returns whether the popup was dismissed, and finishes the activity in either case.
     */
    private fun dismissAndFinish(): Boolean {
        val dismissed = progressDialog.dismiss()
        finish()
        return dismissed
    }
}
