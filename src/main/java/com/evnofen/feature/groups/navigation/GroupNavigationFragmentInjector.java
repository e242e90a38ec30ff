/*
 * Contract whose injectMembers fills a GroupNavigationFragment's fields;
 * Hilt_GroupNavigationFragment casts its component to it.
 */
package com.evnofen.feature.groups.navigation;

public interface GroupNavigationFragmentInjector {
  void injectMembers(GroupNavigationFragment fragment);
}
