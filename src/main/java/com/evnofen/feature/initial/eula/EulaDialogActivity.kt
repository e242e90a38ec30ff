/*
 * Hosts the EULA dialog view as a full activity and turns its callbacks into an activity result:
 * accept finishes with RESULT_OK, close with RESULT_CANCELED, and link taps go to the injected
 * navigator.
 */
package com.evnofen.feature.initial.eula

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.navigation3.AppNavigator
import javax.inject.Inject

@AndroidEntryPoint
class EulaDialogActivity : Hilt_EulaDialogActivity(), EulaDialogView.Interactor {
  @Inject
  lateinit var navigationCoordinator: AppNavigator

  /**
   * Built on first use in onCreate, with this activity set as its interactor so view events reach
   * the overrides below.
   */
  private val dialogView by lazy { EulaDialogView(this).also { it.interactor = this } }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(dialogView)
  }

  override fun onAccept() {
    setResult(RESULT_OK)
    finish()
  }

  override fun onClickClose() {
    setResult(RESULT_CANCELED)
    finish()
  }

  override fun onLinkClick(url: String) = navigationCoordinator.openWebPage(this, url)
}
