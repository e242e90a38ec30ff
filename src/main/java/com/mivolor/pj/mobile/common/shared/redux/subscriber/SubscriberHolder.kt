/*
 * The same contract for DeltaSubscriber listeners: a set, Boolean add and remove, and a clear-all.
 */
package com.mivolor.pj.mobile.common.shared.redux.subscriber

import app.redux2.DeltaSubscriber

interface SubscriberHolder {

    val allSubscribers: Set<DeltaSubscriber>

    fun addSubscriber(subscriber: DeltaSubscriber): Boolean

    fun removeSubscriber(subscriber: DeltaSubscriber): Boolean

    fun clearAllSubscribers()
}
