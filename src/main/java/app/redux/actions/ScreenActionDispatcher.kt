/*
 * Maps each ScreenActions method to dispatching one fixed SimpleAction option on the main store,
 * letter to letter. Each method returns whatever store.dispatch returns, and nothing is dispatched
 * until a method is called.
 */
package app.redux.actions

import app.state2.MainState
import app.state3.SimpleAction
import com.mivolor.pj.mobile.common.shared.redux.Store

class ScreenActionDispatcher(
    private val store: Store<MainState>,
) : ScreenActions {
    override fun dispatchActionE() = store.dispatch(SimpleAction.OptionE)

    override fun dispatchActionD() = store.dispatch(SimpleAction.OptionD)

    override fun dispatchActionB() = store.dispatch(SimpleAction.OptionB)

    override fun dispatchActionG() = store.dispatch(SimpleAction.OptionG)

    override fun dispatchActionA() = store.dispatch(SimpleAction.OptionA)

    override fun dispatchActionC() = store.dispatch(SimpleAction.OptionC)

    override fun dispatchActionF() = store.dispatch(SimpleAction.OptionF)
}
