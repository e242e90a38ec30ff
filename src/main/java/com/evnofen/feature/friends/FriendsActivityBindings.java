/*
 * Static helpers, one per field, that store each given collaborator into a FriendsActivity without
 * checks; a repeat call overwrites the earlier value.
 */
package com.evnofen.feature.friends;

import viewmodels.friends.FollowersViewModel;
import app.navigation3.AppNavigator;
import app.profile.ProfileViewModel;
import app.user.UserActions;

public final class FriendsActivityBindings {

    public static void setSessionStore(FriendsActivity instance, FollowersViewModel followersViewModel) {
        instance.followersViewModel = followersViewModel;
    }

    /**
     * Stores the AppNavigator under the field name navigationCoordinator.
     */
    public static void setViewModelStore(FriendsActivity instance, AppNavigator appNavigator) {
        instance.navigationCoordinator = appNavigator;
    }

    /**
     * ProfileViewModel goes to profileViewModel via setBookmarks.
     */
    public static void setBookmarks(FriendsActivity instance, ProfileViewModel profileViewModel) {
        instance.profileViewModel = profileViewModel;
    }

    public static void setPreferences(FriendsActivity instance, UserActions userActionsViewModel) {
        instance.userActionsViewModel = userActionsViewModel;
    }
}
