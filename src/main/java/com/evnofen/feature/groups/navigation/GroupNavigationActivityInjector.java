/*
 * Contract whose injectMembers fills a GroupNavigationActivity's fields; its Hilt base casts the
 * component to it.
 */
package com.evnofen.feature.groups.navigation;

public interface GroupNavigationActivityInjector {
  void injectMembers(GroupNavigationActivity activity);
}
