/*
 * A field-less singleton redux Action; every dispatch reuses the same object.
 */
package app.state3

import redux.Action

object DoneState : Action
