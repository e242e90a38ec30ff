/*
 * Redux store contract over a UiState. It joins the middleware and subscriber sets with reset,
 * exposes the reducer, the mutable state flow and the current state, and takes actions through
 * infix dispatch, as in store dispatch action.
 */
package com.mivolor.pj.mobile.common.shared.redux

import com.mivolor.pj.mobile.common.shared.redux.middleware.MiddlewareHolder
import com.mivolor.pj.mobile.common.shared.redux.subscriber.SubscriberHolder
import kotlinx.coroutines.flow.MutableStateFlow
import redux.Action
import redux.Reducer
import redux.UiState

interface Store<S : UiState> :
    MiddlewareHolder<S>,
    SubscriberHolder,
    StoreResetter<S> {

    val reducer: Reducer<S, S>
    val stateFlow: MutableStateFlow<S>

    infix fun dispatch(action: Action)
    val current: S
}
