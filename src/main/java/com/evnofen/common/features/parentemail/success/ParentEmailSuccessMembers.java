/*
 * Two static setters that store an AppNavigator and a Player in a ParentEmailSuccessActivity, with
 * no checks.
 */
package com.evnofen.common.features.parentemail.success;

import app.navigation3.AppNavigator;

import app.user.Player;

public final class ParentEmailSuccessMembers {
    /**
     * Fills the navigator field with the AppNavigator; the other setter fills userViewModel with
     * the Player.
     */
    public static void injectViewModelFactory(ParentEmailSuccessActivity instance,
                                              AppNavigator firstDependencyViewModelFactory) {
        instance.navigator = firstDependencyViewModelFactory;
    }

    public static void injectNavigator(ParentEmailSuccessActivity instance,
                                       Player firstDependencyViewModel) {
        instance.userViewModel = firstDependencyViewModel;
    }
}
