/*
 * Static setters for CreateGroupActivity: one stores a GroupsScreen in createGroupViewModel and
 * the other an AppNavigator. Each is a plain assignment, so a second call overwrites the field.
 */
package com.evnofen.feature.groups.create;

import javax.inject.Named;

import groups.GroupsScreen;
import app.navigation3.AppNavigator;

public final class CreateGroupActivityFieldInjector {
  @Named("group.create")
  public static void injectGroupCreator(CreateGroupActivity activity, GroupsScreen groupCreator) {
    activity.createGroupViewModel = groupCreator;
  }

  /**
   * Assigns the activity's navigationCoordinator field.
   */
  public static void injectViewModel(CreateGroupActivity activity,
      AppNavigator appNavigator) {
    activity.navigationCoordinator = appNavigator;
  }
}
