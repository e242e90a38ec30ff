/*
 * Static setters that store four collaborators into fields of an OfficialGroupsActivity, one field
 * per method, without null checks; repeat calls overwrite.
 */
package com.evnofen.feature.groups;

import groups.GroupPostComposer;
import groups.GroupSelectionView;
import groups.OnboardingViewModel;
import app.navigation3.AppNavigator;

public final class OfficialGroupsActivityBindings {

  public static void setGroupRepository(OfficialGroupsActivity instance, GroupPostComposer groupPostComposer) {
    instance.groupViewModel = groupPostComposer;
  }

  public static void setMembershipRepository(OfficialGroupsActivity instance, OnboardingViewModel onboardingViewModel) {
    instance.groupsOnboardingViewModel = onboardingViewModel;
  }

  public static void setViewModelStore(OfficialGroupsActivity instance, AppNavigator appNavigator) {
    instance.navigationCoordinator = appNavigator;
  }

  /**
   * GroupSelectionView goes into officialGroupsViewModel; the other three setters share their
   * names and target fields with GroupsActivityBindings.
   */
  public static void setOfficialGroupRepository(OfficialGroupsActivity instance, GroupSelectionView groupSelectionView) {
    instance.officialGroupsViewModel = groupSelectionView;
  }
}
