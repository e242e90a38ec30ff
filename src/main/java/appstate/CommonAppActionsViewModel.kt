/*
 * Holds the main state store, the app repository, a coroutine scope and a coroutine context as the
 * app actions view model, and it adds no actions of its own.
 */
package appstate

import appdata.AppRepository
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CommonAppActionsViewModel(
    private val store: Store<MainState>,
    private val repository: AppRepository,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : AppActionsViewModel
