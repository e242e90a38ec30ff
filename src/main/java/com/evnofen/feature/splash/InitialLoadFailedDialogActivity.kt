/*
 * Shows a retry screen after the initial load fails; outside touches do not close it. The lazily
 * built view reports taps through Interactor. A retry asks the session to reload the user, and the
 * session's success callback opens groups. Values from the subscriber are wrapped in
 * ProgressViewState and rendered. Both injected collaborators are stopped in onDestroy.
 */
package com.evnofen.feature.splash

import android.os.Bundle
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.splash.ResettableSubscriber
import app.viewstate.ProgressViewState
import javax.inject.Inject
import session.SessionActions

class InitialLoadFailedDialogActivity : Hilt_InitialLoadFailedDialogActivity(),
    InitialLoadFailedView.Interactor
{
    //region Properties

    @Inject lateinit var sessionViewModel: SessionActions
    @Inject lateinit var navigator: AppNavigator

    @Inject lateinit var initialLoadFailedViewModel: ResettableSubscriber

    //endregion

    //region View

    private val view: InitialLoadFailedView by lazy {
        // The view is built on first access, in onCreate, and inflates its own layout before the
        // activity is set as its interactor.
        InitialLoadFailedView(this).apply {
            inflateLayout(SplashLayoutIds.firstLayoutId)
            interactor = this@InitialLoadFailedDialogActivity
        }
    }

    private fun bindViewModels() {
        sessionViewModel.setOnSuccess {
            this.navigator.openGroups(this)
        }

        initialLoadFailedViewModel.subscribe {
            this.view.render(ProgressViewState(it))
        }

        // Reset runs only after both callbacks above are registered.
        this.initialLoadFailedViewModel.reset()
    }

    //endregion

    //region Public Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFinishOnTouchOutside(false)

        setContentView(view)
        bindViewModels()
    }

    override fun onDestroy() {
        sessionViewModel.stop()
        this.initialLoadFailedViewModel.stop()

        super.onDestroy()
    }

    // Retry does not navigate; navigation comes only from the success callback bound in
    // bindViewModels.
    override fun onRetry() {
        sessionViewModel.loadUser()
    }

    override fun onSecondaryAction() {
        this.navigator.openInitial(this)
    }

    //endregion
}
