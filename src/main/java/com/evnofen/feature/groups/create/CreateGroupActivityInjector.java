/*
 * Contract whose injectMembers fills a CreateGroupActivity's fields; Hilt_CreateGroupActivity
 * casts its component to it.
 */
package com.evnofen.feature.groups.create;

public interface CreateGroupActivityInjector {
  void injectMembers(CreateGroupActivity activity);
}
