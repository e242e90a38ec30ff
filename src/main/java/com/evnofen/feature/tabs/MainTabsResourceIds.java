/*
 * Holds two int constants, primaryColor and secondaryColor, which are fixed when the class is
 * first initialized.
 */
package com.evnofen.feature.tabs;

public final class MainTabsResourceIds {
    public static final int primaryColor;

    public static final int secondaryColor;

    static {
        primaryColor = 2131099702;
        secondaryColor = 2131099794;
    }
}
