/*
 * Holds one int constant, tabStyle, which is set in a static initializer.
 */
package com.evnofen.feature.tabs;

public final class MainTabsStyleIds {
    public static final int tabStyle;

    static {
        tabStyle = 2131821285;
    }
}
