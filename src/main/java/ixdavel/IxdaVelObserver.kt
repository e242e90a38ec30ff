package ixdavel

import app.events2.EventHandler
import app.features.IxdaVel
import javax.inject.Inject

/**
 * Event handler for feature decisions that takes no action on them.
 */
class IxdaVelObserver @Inject constructor() : EventHandler {
    /**
     * The body is empty, so every decision passed in is dropped.
     */
    override fun handle(ixdaVel: IxdaVel) {
    }
}
