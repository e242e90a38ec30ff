/*
 * Holds one static AndroidBus shared by every caller; the class cannot be instantiated.
 */
package com.jalromex.popjam.server.new_structure.events;

public class JCEvents {
    private static final AndroidBus EVENT_BUS = new AndroidBus();

    private JCEvents() {
    }

    public static AndroidBus getEventBus() {
        return EVENT_BUS;
    }

}
