/*
 * A single Redux action, IdlePackRequest, carrying no data.
 */
package app.state3

import redux.Action

sealed class PackRequest : Action {
    object IdlePackRequest : PackRequest()
}
