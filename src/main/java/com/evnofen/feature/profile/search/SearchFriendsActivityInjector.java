/*
 * Hilt_SearchFriendsActivity casts its component to this to inject the activity.
 */
package com.evnofen.feature.profile.search;

public interface SearchFriendsActivityInjector {
  void inject(com.evnofen.feature.profile.search.SearchFriendsActivity activity);
}
