/*
 * Base screen for choosing a username that wires a UsernameView to a UsernameViewModel and acts as
 * the view's Interactor. onCreate sets the content, installs the toolbar, then binds: states go to
 * the subclass's didReceiveUpdateUsernameState, and the view model is reset. Input text, focus
 * loss and link taps are forwarded to the view model, the popup helper and the navigator.
 * Subclasses supply the view model, the submit action and how a state is rendered.
 */
package com.evnofen.feature.signon.username

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import app.focus.FocusablePopup
import javax.inject.Inject
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import resources.R
import app.state2.UsernameState
import app.username2.UsernameViewModel

abstract class AbstractUsernameActivity : AppCompatActivity(), UsernameView.Interactor {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Lazy, so the KeyboardController is built only when a dismiss or focus request first needs
     * it.
     */
    private val dialogHelper: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }

    /**
     * The lookup runs on first access, so it must come after setContentView; the first access
     * inflates the view and makes this activity its interactor.
     */
    protected val mainView: UsernameView by lazy {
        findViewById<UsernameView>(R.id.username_view).apply {
            inflateLayout(R.layout.view_username)
            interactor = this@AbstractUsernameActivity
        }
    }

    abstract val viewModel: UsernameViewModel

    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.username_toolbar).apply {
            inflateLayout(R.layout.view_username_toolbar)
            val title = context.getString(R.string.username_toolbar_title)
            titleText = title
            isLeftButtonVisible = true
            // The back button closes the screen through dismissScreen, the same path a subclass
            // uses.
            leftButtonAction = { dismissScreen() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_username)

        // First access of toolbar, which only works because setContentView has already run.
        setSupportActionBar(toolbar)

        bindViewModel()
    }

    override fun onDestroy() {
        // The editor listener is cleared before the view model is stopped, and both happen before
        // super.onDestroy.
        mainView.clearEditorListener()
        viewModel.stop()
        super.onDestroy()
    }

    protected open fun bindViewModel() {
        viewModel.subscribe(::didReceiveUpdateUsernameState)
        viewModel.reset()

        // This is the first touch of mainView here, so the layout is inflated before suggestions
        // are attached.
        mainView.setupSuggestions()
    }

    protected abstract fun didReceiveUpdateUsernameState(state: UsernameState)

    protected fun dismissScreen(): Boolean {
        // The popup is dismissed first, then the activity finishes either way; the caller gets the
        // dismiss result.
        val result = dialogHelper.dismiss()
        finish()
        return result
    }

    override fun generateUsername() {
        viewModel.dispose()
    }

    override fun onUsernameChanged(username: String) {
        viewModel.updateInput(username)
    }

    override fun handleFocusLost() = dialogHelper.requestFocus(mainView)

    override fun openUrl(url: String) = navigator.openWebPage(this, url)

}
