package app.splash

import app.state2.InitialLoadFailedState

/**
 * Interface for subscribers that can be removed, reset, and resubscribed.
 */
interface ResettableSubscriber {
    fun subscribe(callback: (InitialLoadFailedState) -> Unit)

    fun reset()

    /**
     * Removes the subscription; subscribe may be called again afterwards.
     */
    fun stop()
}
