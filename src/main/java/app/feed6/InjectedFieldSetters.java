/*
 * Static setters that store an IxdaVel into FeedStoryFragment.imageLoader and an AppNavigator into
 * its viewModel field.
 */
package app.feed6;

import app.features.IxdaVel;
import app.navigation3.AppNavigator;

public final class InjectedFieldSetters {

    public static void setRepository(
            FeedStoryFragment feedStoryFragment, IxdaVel repository) {
        feedStoryFragment.imageLoader = repository;
    }

    public static void setSettings(FeedStoryFragment feedStoryFragment, AppNavigator settings) {
        feedStoryFragment.viewModel = settings;
    }
}
