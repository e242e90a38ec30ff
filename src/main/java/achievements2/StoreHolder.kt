/*
 * Exposes the shared MainState store to interfaces such as GroupActions.
 */
package achievements2

import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store

interface StoreHolder {
    val store: Store<MainState>
}
