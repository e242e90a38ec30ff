/*
 * Static setters that copy four dependencies into a JWMParentEmailActivity's fields. Each is one
 * unchecked assignment that overwrites any earlier value, and the class holds no state.
 */
package com.evnofen.common.features.parentemail.add;

import app.alerts.query.FeedSelectors;

import app.navigation3.AppNavigator;

import app.user.Player;

import app.viewmodel.email.EmailViewModel;

import javax.inject.Named;

public final class JWMParentEmailMembers {
    @Named("JWMParentEmail")
    public static void injectParentEmailDependency(JWMParentEmailActivity instance,
                                                   EmailViewModel firstDependencyPresenter) {
        instance.emailViewModel = firstDependencyPresenter;
    }

    /**
     * Stores the AppNavigator in the analytics field; no factory is involved.
     */
    public static void injectViewModelFactory(JWMParentEmailActivity instance,
                                              AppNavigator analytics) {
        instance.analytics = analytics;
    }

    /**
     * The FeedSelectors go into feedSelectors.
     */
    public static void injectPreferences(JWMParentEmailActivity instance,
                                         FeedSelectors preferences) {
        instance.feedSelectors = preferences;
    }

    /**
     * The Player, named navigator here, fills userViewModel.
     */
    public static void injectNavigator(JWMParentEmailActivity instance,
                                       Player navigator) {
        instance.userViewModel = navigator;
    }
}
