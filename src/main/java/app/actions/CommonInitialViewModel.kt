package app.actions

import app.state2.MainState
import app.state3.AuthAction
import app.state3.SettingsEvent2
import com.mivolor.pj.mobile.common.shared.redux.Store

/**
 * The welcome screen's events, as the store's actions that the analytics middleware logs: opening
 * it is the onboarding area viewed (AuthAction.Logout), tapping sign in starts the onboarding
 * funnel (SettingsEvent2.Discard). Nothing else reduces either action.
 */
class CommonInitialViewModel(private val store: Store<MainState>) : InitialViewModel {
    override fun onOpened() {
        store.dispatch(AuthAction.Logout)
    }

    override fun onSignInTapped() {
        store.dispatch(SettingsEvent2.Discard)
    }
}
