/*
 * Any lambda that takes an IxdaVel can serve as this handler.
 */
package app.events2

import app.features.IxdaVel

fun interface EventHandler {
    fun handle(decision: IxdaVel)
}
