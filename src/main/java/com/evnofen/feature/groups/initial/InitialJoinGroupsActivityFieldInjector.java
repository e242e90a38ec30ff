/*
 * Six static setters, each writing one argument into a distinct field of an
 * InitialJoinGroupsActivity, such as an OnboardingViewModel into groupsOnboardingViewModel and a
 * GroupScreenView into trendingGroupsViewModel. Because no two setters touch the same field, call
 * order does not matter. None checks for null, and a repeated call simply overwrites the earlier
 * value.
 */
package com.evnofen.feature.groups.initial;

import app.features.IxdaVel;
import app.navigation3.AppNavigator;
import app.tabs.TabsViewModel;

import groups.GroupPostComposer;
import groups.GroupScreenView;
import groups.OnboardingViewModel;

public final class InitialJoinGroupsActivityFieldInjector {
  public static void injectSettings(InitialJoinGroupsActivity activity, IxdaVel settings) {
    activity.groupsDependency = settings;
  }

  public static void injectRepository(InitialJoinGroupsActivity activity,
      GroupPostComposer repository) {
    activity.groupViewModel = repository;
  }

  public static void injectNavigator(InitialJoinGroupsActivity activity,
      OnboardingViewModel navigator) {
    activity.groupsOnboardingViewModel = navigator;
  }

  public static void injectViewModel(InitialJoinGroupsActivity activity,
      AppNavigator viewModel) {
    activity.navigationCoordinator = viewModel;
  }

  public static void injectAnalytics(InitialJoinGroupsActivity activity, TabsViewModel analytics) {
    activity.tabsViewModel = analytics;
  }

  public static void injectGroupsStore(InitialJoinGroupsActivity activity,
      GroupScreenView groupsStore) {
    activity.trendingGroupsViewModel = groupsStore;
  }
}
