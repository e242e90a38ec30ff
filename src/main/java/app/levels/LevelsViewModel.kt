/*
 * Exposes level loading to a UI listener through the store. subscribe registers the caller's
 * callback with the store, and loadLevels dispatches an idle result followed by either the
 * repository's levels or the thrown error. The listener sees these results only through the
 * store's subscriber mechanism.
 */
package app.levels

import app.alerts.subscription.ResultListSubscriber
import app.state2.LevelsState
import app.state2.MainState
import app.state3.LevelsState.LevelsResult
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import levels.LevelsRepository

class LevelsViewModel(private var store: Store<MainState>,
                      private val scope: CoroutineScope,
                      private val uiContext: CoroutineContext,
                      private val repository: LevelsRepository) : LevelsViewModelApi {

    /**
     * The one subscriber this view model keeps registered; null until the first subscribe.
     */
    private var subscriber : ResultListSubscriber? = null

    override fun subscribe(callback: (LevelsState) -> Unit) {
        // Each call replaces the earlier subscriber with one for its own callback.
        subscriber?.let { store.removeSubscriber(it) }
        subscriber = ResultListSubscriber(onResult = callback)
        store.addSubscriber(subscriber!!)
    }

    override fun loadLevels() {
        scope.launch(uiContext) {
            // Idle is dispatched first so any earlier success or error is replaced before the
            // fetch begins.
            store.dispatch(LevelsResult.LevelsIdle)
            try {
                val levels = repository.getLevels()
                store.dispatch(LevelsResult.LevelsSuccess(levels))
            } catch (error: Throwable) {
                store.dispatch(LevelsResult.LevelsError(error))
            }
        }
    }


}
