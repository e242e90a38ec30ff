/*
 * Hosts the forgot-password form and its toolbar, forwarding every view callback to an injected
 * ForgotPasswordActions and rendering each value it emits. In onCreate the content layout is set
 * first, then the toolbar (looked up lazily) becomes the action bar, and only then does
 * bindViewModel hook up the view model and the view. Each callback is a plain delegation to the
 * view model or the navigator. onDestroy stops the view model before the superclass teardown runs.
 * Back navigation dismisses the popup and then finishes the screen.
 */
package com.evnofen.feature.signon.forgotpassword

import android.os.Bundle
import android.view.View
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.DialogViews as Dialogs
import app.dialog2.showActionOnlyDialog
import app.focus.FocusablePopup
import javax.inject.Inject
import launcher.DialogLauncher
import app.navigation3.AppNavigator
import resources.LayoutIds
import app.resid.StringIds
import resources.ViewIds
import app.mvi.KeyboardController as ActivityPopup
import app.mvi.inflateLayout
import forgotpassword.ForgotPasswordActions
import app.viewstate.ForgotPasswordViewState

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(), ForgotPasswordView.Interactor {
  @Inject lateinit var navigator: AppNavigator

  @Inject lateinit var viewModel: ForgotPasswordActions

  /**
   * Created on first use with this activity as its argument; the same popup is focused by
   * showDialog and dismissed by onClickBack.
   */
  private val dialog: FocusablePopup<View> by lazy { ActivityPopup(this) }

  /**
   * The id lookup and inflation run on first access, so this must not be read before
   * setContentView; setting interactor here sends every view callback back to this activity.
   */
  private val mainView: ForgotPasswordView by lazy {
    findViewById<ForgotPasswordView>(ViewIds.forgotPasswordView).apply {
      inflateLayout(LayoutIds.forgotPasswordView)
      interactor = this@ForgotPasswordActivity
    }
  }

  private val toolbar: NavigationToolbar by lazy {
    findViewById<NavigationToolbar>(ViewIds.toolbar).apply {
      inflateLayout(LayoutIds.toolbar)
      titleText = context.getString(StringIds.forgotPwdToolbarTitle)
      isLeftButtonVisible = true
      leftButtonAction = { onClickBack() }
    }
  }

  /**
   * Subscribing happens before attachListeners, which calls interactor.reset, so any state the
   * view model emits after the reset already has a subscriber to render it.
   */
  private fun bindViewModel() {
    viewModel.setSuccessCallback {
      DialogLauncher.launch(Dialogs.showActionOnlyDialog(this, ::onClickBack))
    }
    viewModel.subscribe {
      mainView.render(ForgotPasswordViewState(it))
    }
    mainView.attachListeners()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activityForgotPassword)
    setSupportActionBar(toolbar)
    // Runs after setContentView and setSupportActionBar because the lazy views it touches look themselves
    // up by id.
    bindViewModel()
  }

  override fun onDestroy() {
    viewModel.stop()
    super.onDestroy()
  }

  /**
   * Used by both the toolbar's left button and the success dialog's action, so either path closes
   * the popup and then the screen.
   */
  private fun onClickBack() {
    dialog.dismiss()
    finish()
  }

  override fun onInputChanged(input: Pair<String, String>) {
    viewModel.updateInput(input)
  }

  /**
   * Returns the popup's own result from requestFocus, with the main view passed as its argument.
   */
  override fun showDialog(): Boolean = dialog.requestFocus(mainView)

  override fun openUrl(url: String) {
    navigator.openWebPage(this, url)
  }

  override fun reset() {
    viewModel.reset()
  }

  override fun onSubmit(input: Pair<String, String>) {
    viewModel.submitForgotPassword(input)
  }
}
