/*
 * Five static setters that fill GroupNavigationFragment's dependency fields with a
 * GroupSearchView2, a GroupPostComposer, an OnboardingViewModel, a PostPermissionHandler and a
 * PostActions, each into the field its method name mentions. The setters share no state and write
 * distinct fields, so any call order gives the same result. They do no null checks, and calling
 * one twice keeps only the last value.
 */
package com.evnofen.feature.groups.navigation;

import app.navigation.PostPermissionHandler;
import app.post2.PostActions;

import groups.GroupPostComposer;
import groups.GroupSearchView2;
import groups.OnboardingViewModel;

public final class GroupNavigationFragmentFieldInjector {
  public static void injectGroupNavigationViewModel(GroupNavigationFragment fragment,
      GroupSearchView2 groupNavigationViewModel) {
    fragment.groupNavigationViewModel = groupNavigationViewModel;
  }

  public static void injectGroupViewModel(GroupNavigationFragment fragment,
      GroupPostComposer groupViewModel) {
    fragment.groupViewModel = groupViewModel;
  }

  public static void injectGroupsOnboardingViewModel(GroupNavigationFragment fragment,
      OnboardingViewModel groupsOnboardingViewModel) {
    fragment.groupsOnboardingViewModel = groupsOnboardingViewModel;
  }

  public static void injectPostPermissionHandler(GroupNavigationFragment fragment,
      PostPermissionHandler postPermissionHandler) {
    fragment.postPermissionHandler = postPermissionHandler;
  }

  public static void injectPostViewModel(GroupNavigationFragment fragment,
      PostActions postViewModel) {
    fragment.postViewModel = postViewModel;
  }
}
