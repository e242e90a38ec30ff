/*
 * Holds two int constants, tabLayout and tabLayoutAlt, assigned once at class initialization.
 */
package com.evnofen.feature.tabs;

public final class MainTabsLayoutIds {
    public static final int tabLayout;

    public static final int tabLayoutAlt;

    static {
        tabLayout = 2131558752;
        tabLayoutAlt = 2131558753;
    }
}
