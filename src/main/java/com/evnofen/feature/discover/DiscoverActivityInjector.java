/*
 * The member injection the Hilt component performs on DiscoverActivity.
 */
package com.evnofen.feature.discover;

public interface DiscoverActivityInjector {
  void injectMembers(DiscoverActivity activity);
}
