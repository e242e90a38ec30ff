/*
 * Wraps the EventBus so that registering a subscriber again replaces its earlier registration
 * instead of adding a second one. A map of current subscribers tracks this, and both methods are
 * synchronized so the map and the bus change together.
 */
package com.jalromex.popjam.server.new_structure.events;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AndroidBus extends EventBus {

    private final Map<Object, Object> mRegisteredMap = new HashMap<Object, Object>();

    @Override
    public synchronized void register(Object subscriber) {
        // An already registered subscriber is unregistered first, so it is only registered once.
        if (mRegisteredMap.containsKey(subscriber)) {
            // The stored instance is unregistered, which can be a different object that is equal
            // to the argument.
            super.unregister(mRegisteredMap.get(subscriber));
            mRegisteredMap.remove(subscriber);
        }
        mRegisteredMap.put(subscriber, subscriber);
        super.register(subscriber);
    }


    @Override
    public synchronized void unregister(Object subscriber) {
        mRegisteredMap.remove(subscriber);
        super.unregister(subscriber);
    }
}
