/*
 * Contract whose injectMembers fills a CreateGroupCooldownDialogActivity's fields; its Hilt base
 * casts the component to it.
 */
package com.evnofen.feature.groups.create;

public interface CreateGroupCooldownDialogActivityInjector {
  void injectMembers(CreateGroupCooldownDialogActivity activity);
}
