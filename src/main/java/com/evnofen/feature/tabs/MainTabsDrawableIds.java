/*
 * Holds one int constant, tabIcon, which is set once when the class initializes.
 */
package com.evnofen.feature.tabs;

public final class MainTabsDrawableIds {
    public static final int tabIcon;

    static {
        tabIcon = 2131231309;
    }
}
