/*
 * Contract whose injectMembers fills a LeaveGroupActivity's fields; Hilt_LeaveGroupActivity casts
 * its component to it.
 */
package com.evnofen.feature.groups.leave;

public interface LeaveGroupActivityInjector {
  void injectMembers(LeaveGroupActivity activity);
}
