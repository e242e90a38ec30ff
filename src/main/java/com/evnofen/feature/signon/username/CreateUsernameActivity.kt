package com.evnofen.feature.signon.username

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.state2.UsernameState
import app.username2.UsernameViewModel
import app.viewstate.ValidatedFieldViewState

/**
 * Hilt generates the base class, which extends AbstractUsernameActivity.
 */
@AndroidEntryPoint(AbstractUsernameActivity::class)
class CreateUsernameActivity : Hilt_CreateUsernameActivity() {

    @Inject
    override lateinit var viewModel: UsernameViewModel

    /**
     * Submitting opens the next step (the password) with the name, and this screen stays open.
     */
    override fun submitUsername(username: String) {
        navigator.openCreatePassword(this, username)
    }

    override fun didReceiveUpdateUsernameState(state: UsernameState) {
        mainView.render(ValidatedFieldViewState.Create(state))
    }

}
