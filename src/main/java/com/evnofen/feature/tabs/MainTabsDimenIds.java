/*
 * Holds one int constant, tabBarHeight, which is assigned once in a static initializer.
 */
package com.evnofen.feature.tabs;

public final class MainTabsDimenIds {
    public static final int tabBarHeight;

    static {
        tabBarHeight = 2131165321;
    }
}
