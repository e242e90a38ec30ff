/*
 * Combines middleware handling and middleware registration into one store type.
 */
package app.redux

import com.mivolor.pj.mobile.common.shared.redux.middleware.MiddlewareHolder
import redux.UiState

interface Store2<S : UiState> : Middleware<S>, MiddlewareHolder<S>
