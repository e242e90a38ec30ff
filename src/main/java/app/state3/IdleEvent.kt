/*
 * A single shared redux action that carries no data.
 */
package app.state3

import redux.Action

object IdleEvent: Action
