/*
 * Static setters that place an OnboardingViewModel and an AppNavigator into same-named fields of a
 * GroupNavigationActivity. Each is one assignment, independent of the other, with no null check.
 */
package com.evnofen.feature.groups.navigation;

import app.navigation3.AppNavigator;

import groups.OnboardingViewModel;

public final class GroupNavigationActivityFieldInjector {
  public static void injectGroupsOnboardingViewModel(GroupNavigationActivity activity,
      OnboardingViewModel groupsOnboardingViewModel) {
    activity.groupsOnboardingViewModel = groupsOnboardingViewModel;
  }

  public static void injectNavigationCoordinator(GroupNavigationActivity activity,
      AppNavigator navigationCoordinator) {
    activity.navigationCoordinator = navigationCoordinator;
  }
}
