/*
 * Seven redux actions that carry no data; each is a singleton object, so it needs no arguments.
 */
package app.state3

import redux.Action

sealed class SimpleAction : Action {
    object Open : SimpleAction()
    object Close : SimpleAction()
    object Refresh : SimpleAction()
    object Retry : SimpleAction()
    object Dismiss : SimpleAction()
    object Confirm : SimpleAction()
    object Clear : SimpleAction()
}
