/*
 * A stateless singleton redux Action; all dispatches use this single instance.
 */
package app.state3

import redux.Action

object LoadingState : Action
