/*
 * Static setters that a component calls to place each dependency into a JellyShakeActivity field;
 * every setter writes a different field, so they can run in any order.
 */
package com.jalromex.popjam.ui.find_user;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import shake.ShakeController;

import app.user.UserActions;

import app.navigation3.AppNavigator;

/**
 * Assigns each dependency directly to the fields of {@link JellyShakeActivity}.
 */
public final class JellyShakeInjections {


    /**
     * The coroutine context goes into the activity's context field.
     */
    public static void setDispatcher(JellyShakeActivity activity,  CoroutineContext coroutineContext) {
        activity.context = coroutineContext;
    }

    /**
     * Stores the AppNavigator in navigationCoordinator; setUiState and setRepository likewise fill
     * shakeViewModel and userActionsViewModel.
     */
    public static void setViewModel(JellyShakeActivity activity, AppNavigator navigationCoordinator) {
        activity.navigationCoordinator = navigationCoordinator;
    }

    public static void setScope(JellyShakeActivity activity, CoroutineScope scope) {
        activity.scope = scope;
    }

    public static void setUiState(JellyShakeActivity activity, ShakeController shakeViewModel) {
        activity.shakeViewModel = shakeViewModel;
    }

    public static void setRepository(JellyShakeActivity activity, UserActions userActionsViewModel) {
        activity.userActionsViewModel = userActionsViewModel;
    }

}
