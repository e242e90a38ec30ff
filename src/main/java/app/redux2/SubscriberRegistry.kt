/*
 * Keeps a set of delta subscribers and forwards each dispatched list to every one of them.
 */
package app.redux2

import redux.UiState

class SubscriberRegistry : DeltaDispatcher {

    private val _subscribers = mutableSetOf<DeltaSubscriber>()

    override fun dispatch(delta: List<UiState>) {
        // Iterating over a copy lets a subscriber add or remove subscribers inside onDelta without
        // a ConcurrentModificationException.
        _subscribers.toList().forEach { it.onDelta(delta) }
    }

    override fun addSubscriber(subscriber: DeltaSubscriber) = _subscribers.add(subscriber)

    override fun clearAllSubscribers() = _subscribers.clear()

    override val allSubscribers get() = _subscribers

    override fun removeSubscriber(subscriber: DeltaSubscriber) = _subscribers.remove(subscriber)
}
