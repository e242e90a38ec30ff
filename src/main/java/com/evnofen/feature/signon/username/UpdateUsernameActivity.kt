/*
 * Edit variant of the username screen: it renders states as the Update view state and submits
 * through the view model's updateUsername.
 */
package com.evnofen.feature.signon.username

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.state2.UsernameState
import app.username2.UsernameViewModel
import app.viewstate.ValidatedFieldViewState

@AndroidEntryPoint(AbstractUsernameActivity::class)
class UpdateUsernameActivity : Hilt_UpdateUsernameActivity() {

    @Inject override lateinit var viewModel: UsernameViewModel

    override fun submitUsername(username: String) = viewModel.updateUsername(username)

    override fun bindViewModel() {
        super.bindViewModel()
        // After base binding, the view model's username callback closes the screen through
        // dismissScreen.
        viewModel.setUsernameCallback { dismissScreen() }
    }

    override fun didReceiveUpdateUsernameState(state: UsernameState) {
        mainView.render(ValidatedFieldViewState.Update(state))
    }

}
