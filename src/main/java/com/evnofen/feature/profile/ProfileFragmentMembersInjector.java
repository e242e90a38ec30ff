/*
 * Static setters that each write one ProfileFragment field straight from the argument, replacing
 * any earlier value with no null check. The method names do not describe what they store, so go by
 * the parameter: setEventTracker stores a ValreLio in eventsViewModel and setAnalytics stores a
 * ProfileFeedViewModel in feedViewModel.
 */
package com.evnofen.feature.profile;

import viewmodels.friends.TopFriendsViewModel;

import groups.GroupSettings;

import app.feed8.ProfileFeedViewModel;

import app.navigation3.AppNavigator;

import app.alerts.query.FeedSelectors;

import app.user.UserActions;

import app.profile.ProfileViewModel;

import app.events4.ValreLio;

public final class ProfileFragmentMembersInjector {
  public static void setEventTracker(ProfileFragment instance, ValreLio eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }

  public static void setAnalytics(ProfileFragment instance, ProfileFeedViewModel feedViewModel) {
    instance.feedViewModel = feedViewModel;
  }

  public static void setFeatureFlags(ProfileFragment instance, GroupSettings groupSearchViewModel) {
    instance.groupSearchViewModel = groupSearchViewModel;
  }

  /**
   * Sets the navigator field navigationCoordinator, not a ViewModel factory.
   */
  public static void setViewModelFactory(ProfileFragment instance,
      AppNavigator navigationCoordinator) {
    instance.navigationCoordinator = navigationCoordinator;
  }

  public static void setLogger(ProfileFragment instance, ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }

  /**
   * Writes the FeedSelectors argument to the field named query.
   */
  public static void setAvatarLoader(ProfileFragment instance, FeedSelectors query) {
    instance.query = query;
  }

  public static void setNavigator(ProfileFragment instance, TopFriendsViewModel topFriendsViewModel) {
    instance.topFriendsViewModel = topFriendsViewModel;
  }

  /**
   * Sets userActionsViewModel from a UserActions object.
   */
  public static void setResourceProvider(ProfileFragment instance,
      UserActions userActionsViewModel) {
    instance.userActionsViewModel = userActionsViewModel;
  }
}
