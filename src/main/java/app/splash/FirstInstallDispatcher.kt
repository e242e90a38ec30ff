/*
 * The first call with no stored id creates the id and then dispatches a settings Save. Any later
 * call finds the id and does nothing.
 */
package app.splash

import app.state2.MainState
import app.state3.SettingsEvent2
import com.mivolor.pj.mobile.common.shared.redux.Store
import identity.IdStore

class FirstInstallDispatcher(
    private val store: Store<MainState>,
    private val firstInstallIdentifier: IdStore
): SplashFlow.FirstInstallChecker {
    override fun onFirstInstall() {
        if (firstInstallIdentifier.hasId()) {
            return
        }

        firstInstallIdentifier.createId()

        store.dispatch(SettingsEvent2.Save)
    }
}
