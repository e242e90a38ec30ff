package com.jalromex.popjam.ui.levels;

import app.levels.LevelsViewModelApi;

import app.user.Player;

/**
 * Assigns each dependency directly to the fields of {@link LevelDetailsActivity}.
 */
public final class LevelDetailsInjections {

    /**
     * The first parameter is the activity; this stores the Player in its userViewModel field.
     */
    public static void setNavigator(LevelDetailsActivity navigator, Player userViewModel) {
        navigator.userViewModel = userViewModel;
    }

    /**
     * Stores the view model into the activity's viewModel field.
     */
    public static void setPresenter(LevelDetailsActivity activity, LevelsViewModelApi viewModel) {
        activity.viewModel = viewModel;
    }
}
