/*
 * Holds a store's middleware as a set, so each instance appears at most once. Add and remove each
 * return a Boolean.
 */
package com.mivolor.pj.mobile.common.shared.redux.middleware

import app.redux.Middleware
import redux.UiState

interface MiddlewareHolder<S : UiState> {

    val allMiddleware: Set<Middleware<S>>

    fun addMiddleware(middleware: Middleware<S>): Boolean

    fun removeMiddleware(middleware: Middleware<S>): Boolean

    fun clearAllMiddleware()
}
