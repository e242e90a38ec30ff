/*
 * Runs the sign-in screen. It connects a toolbar with a back button, a SignInView, and two
 * injected action objects: one for form input and one for the session. onCreate sets the content
 * view before the lazily looked-up toolbar and view are first read. It then subscribes both action
 * objects so their states render into the view, and a successful session opens the groups screen.
 * The view's Interactor callbacks send edits to the sign-in actions and send submissions to the
 * session login, and onDestroy stops both action objects.
 */
package com.evnofen.feature.signon.signin

import android.os.Bundle
import android.view.View
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import app.focus.FocusablePopup
import javax.inject.Inject
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import res.LayoutIds
import app.resid.StringIds
import res.ViewIds
import session.SessionActions
import signin.SignInActions
import app.viewstate.NewSignInViewState
import app.viewstate.SessionViewState

class SignInActivity : Hilt_SignInActivity(), SignInView.Interactor {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var signInViewModel: SignInActions
    @Inject lateinit var sessionViewModel: SessionActions

    /**
     * Looked up on first access, so it must not be read before setContentView has run in onCreate.
     */
    private val toolbar by lazy {
        findViewById<NavigationToolbar>(ViewIds.toolbar)
            .apply {
                inflateLayout(LayoutIds.toolbarContent)
                setTitleText(context.getString(StringIds.signInToolbarTitle))
                setLeftButtonVisible(true)
                // The back button closes any keyboard popup before finishing the activity.
                setLeftButtonAction { dismissAndFinish() }
            }
    }

    private val mainView by lazy {
        findViewById<SignInView>(ViewIds.signInView)
            .apply {
                inflateLayout(LayoutIds.signInView)
                interactor = this@SignInActivity
            }
    }

    private val focusPopup: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }

    private fun bindViewModels() {
        // Session
        sessionViewModel.setOnSuccess {
            navigator.openGroups(this)
        }
        sessionViewModel.subscribe { state ->
            mainView.renderSession(state = SessionViewState(state))
        }
        // SignIn
        signInViewModel
            .subscribe { state ->
                mainView.render(viewState = NewSignInViewState(state))
            }
        // Both fields' lost-focus callbacks route back to onFocusLost below.
        mainView.bindFocusListeners()
        signInViewModel.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.signInActivity)
        // This is the toolbar's first access, which comes after setContentView.
        setSupportActionBar(toolbar)
        bindViewModels()
    }

    override fun onDestroy() {
        // Both action objects are stopped before the superclass tears the activity down.
        signInViewModel.stop()
        sessionViewModel.stop()
        super.onDestroy()
    }

    private fun dismissAndFinish(): Boolean {
        // The result is whatever dismiss reports, and finish runs in every case.
        return focusPopup.dismiss().also {
            finish()
        }
    }

    override fun onInputChanged(input: Pair<String, String>) {
        signInViewModel.updateInput(input)
    }

    override fun onSubmit(input: Pair<String, String>) {
        // The keyboard popup is closed before login starts. The pair is (username, password), in
        // the order SignInView builds it.
        focusPopup.dismiss()
        sessionViewModel.login(input.first, input.second)
    }

    override fun onFocusLost(): Boolean {
        // The view is handed back to the popup so focus can be requested on it, and the popup's
        // Boolean is returned to the caller.
        return focusPopup.requestFocus(mainView)
    }

    override fun onForgotPasswordClicked() {
        navigator.openForgotPassword(this)
    }

    override fun onPasswordToggleClicked() {
        // The activity never flips password visibility itself. The view shows isPasswordVisible
        // from whichever state is rendered next.
        signInViewModel.clearError()
    }
}
