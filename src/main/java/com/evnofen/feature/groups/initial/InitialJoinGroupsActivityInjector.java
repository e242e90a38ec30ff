/*
 * Contract whose injectMembers fills an InitialJoinGroupsActivity's fields; its Hilt base casts
 * the component to it.
 */
package com.evnofen.feature.groups.initial;

public interface InitialJoinGroupsActivityInjector {
  void injectMembers(InitialJoinGroupsActivity activity);
}
