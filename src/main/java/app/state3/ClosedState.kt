/*
 * A redux Action singleton with no fields; every dispatch shares one instance.
 */
package app.state3

import redux.Action

object ClosedState : Action
