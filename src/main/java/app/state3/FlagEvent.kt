/*
 * Two Redux actions with no data, setting or clearing a flag.
 */
package app.state3

import redux.Action

sealed class FlagEvent : Action {
    object FlagSet : FlagEvent()

    object FlagClear : FlagEvent()
}
