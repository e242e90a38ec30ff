/*
 * Cast target for the component in Hilt_MainTabsActivity.injectOnce, which passes the activity to
 * inject.
 */
package com.evnofen.feature.tabs;

public interface MainTabsInjector {
    void inject(MainTabsActivity activity);
}
