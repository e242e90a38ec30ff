/*
 * Dark-mode view model that holds a store of main state.
 */
package darkmode

import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store

class CommonDarkModeViewModel(private val store: Store<MainState>) : DarkModeViewModel
