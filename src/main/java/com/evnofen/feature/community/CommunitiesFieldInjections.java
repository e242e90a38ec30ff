/*
 * Static setters that write each injected dependency into a CommunitiesActivity field, reached
 * directly, so the fields must be visible in this package. Every setter is one assignment without
 * a null check and is independent of the others, and a repeat call replaces the stored value.
 */
package com.evnofen.feature.community;

import evtevex.EvteVexSource;
import app.community.CommunityDetail;
import app.events4.ValreLio;
import app.feed8.CommunityFeedViewModel;
import app.feed.item.FeedItemActions;
import groups.GroupSettings;
import app.navigation3.AppNavigator;
import app.profile.ProfileViewModel;
import app.user.UserActions;

public final class CommunitiesFieldInjections {
  /**
   * The EvteVexSource is kept in the feedTracker field.
   */
  public static void setEvteVexSource(CommunitiesActivity activity, EvteVexSource evteVexSource) {
    activity.feedTracker = evteVexSource;
  }

  public static void setValreLio(CommunitiesActivity activity, ValreLio valreLio) {
    activity.eventsViewModel = valreLio;
  }

  public static void setFeedItemActions(CommunitiesActivity activity, FeedItemActions feedItemActions) {
    activity.feedItemActionsViewModel = feedItemActions;
  }

  public static void setCommunityFeedViewModel(CommunitiesActivity activity, CommunityFeedViewModel communityFeedViewModel) {
    activity.feedViewModel = communityFeedViewModel;
  }

  /**
   * GroupSettings goes into the groupSearchViewModel field.
   */
  public static void setGroupSettings(CommunitiesActivity activity, GroupSettings groupSettings) {
    activity.groupSearchViewModel = groupSettings;
  }

  public static void setAppNavigator(CommunitiesActivity activity, AppNavigator appNavigator) {
    activity.navigationCoordinator = appNavigator;
  }

  public static void setProfileViewModel(CommunitiesActivity activity,
      ProfileViewModel profileViewModel) {
    activity.profileViewModel = profileViewModel;
  }

  /**
   * UserActions land in userActionViewModel (singular), unlike the alerts fragment's
   * userActionsViewModel.
   */
  public static void setUserActions(CommunitiesActivity activity, UserActions userActions) {
    activity.userActionViewModel = userActions;
  }

  /**
   * The CommunityDetail becomes the activity's general viewModel field.
   */
  public static void setCommunityDetail(CommunitiesActivity activity, CommunityDetail communityDetail) {
    activity.viewModel = communityDetail;
  }
}
