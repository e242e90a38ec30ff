/*
 * Static setter that writes an AppNavigator straight into the activity's navigator field.
 */
package com.jalromex.popjam.ui.find_friends;

import app.navigation3.AppNavigator;

public final class FindFriendsInjections {

    public static void setViewModel(FindFriendsActivity activity, AppNavigator navigator) {
        activity.navigator = navigator;
    }
}
