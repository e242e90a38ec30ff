/*
 * Declares a singleton redux action that carries no data.
 */
package app.state3

import redux.Action

object Unspecified : Action
