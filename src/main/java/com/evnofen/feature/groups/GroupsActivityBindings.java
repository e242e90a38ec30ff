/*
 * Static setters that each place one collaborator into a field of a GroupsActivity, storing the
 * argument unchecked and replacing any earlier value. Each method writes a distinct field, so call
 * order does not matter.
 */
package com.evnofen.feature.groups;

import app.features.IxdaVel;
import groups.GroupPostComposer;
import groups.GroupScreenView;
import groups.GroupSettings;
import groups.OnboardingViewModel;
import app.navigation3.AppNavigator;
import textinput.TextDrawerPresenter;

public final class GroupsActivityBindings {

    /**
     * IxdaVel is stored under the field name groupsStore.
     */
    public static void setSettings(GroupsActivity instance, IxdaVel ixdaVel) {
        instance.groupsStore = ixdaVel;
    }

    /**
     * GroupSettings lands in groupSearchViewModel; FeedItemActivityBindings stores the same type
     * in groupSettings.
     */
    public static void setUserRepository(GroupsActivity instance, GroupSettings groupSettings) {
        instance.groupSearchViewModel = groupSettings;
    }

    public static void setGroupRepository(GroupsActivity instance, GroupPostComposer groupPostComposer) {
        instance.groupViewModel = groupPostComposer;
    }

    public static void setMembershipRepository(GroupsActivity instance, OnboardingViewModel onboardingViewModel) {
        instance.groupsOnboardingViewModel = onboardingViewModel;
    }

    public static void setViewModelStore(GroupsActivity instance, AppNavigator appNavigator) {
        instance.navigationCoordinator = appNavigator;
    }

    /**
     * TextDrawerPresenter is stored as textInputViewModel.
     */
    public static void setSession(GroupsActivity instance, TextDrawerPresenter textDrawerPresenter) {
        instance.textInputViewModel = textDrawerPresenter;
    }

    public static void setFeedRepository(GroupsActivity instance, GroupScreenView groupScreenView) {
        instance.ucGroupsViewModel = groupScreenView;
    }
}
