/*
 * Static helpers, twelve in all, that each write one dependency straight into a MainTabsActivity
 * field. They do no null check and have no other effect, so passing null simply leaves that field
 * null. They assign the fields directly, so those fields cannot be private and must be reachable
 * from this package. Each method returns nothing, and nothing here fixes the order in which they
 * are called.
 */
package com.evnofen.feature.tabs;

import app.alerts.AlertBadgeSource;
import app.alerts.query.FeedSelectors;
import app.features.IxdaVel;
import app.navigation.PostPermissionHandler;
import app.navigation3.AppNavigator;
import app.notifications.PlayerControls;
import app.post2.PostActions;
import app.tabs.TabsViewModel;
import app.user.Player;
import quadara.LiveEventsController;
import groups.OnboardingViewModel;
import search2.SearchViewModel;

public final class MainTabsFieldSetters {
    /**
     * Method names do not follow the fields: this one sets alertBadgeViewModel, and setViewModel
     * sets navigationCoordinator. Wire by parameter type.
     */
    public static void setNavigator(MainTabsActivity activity, AlertBadgeSource alertBadgeViewModel) {
        activity.alertBadgeViewModel = alertBadgeViewModel;
    }

    /**
     * An IxdaVel is stored in the field of the same name.
     */
    public static void setFeatureFlags(MainTabsActivity activity, IxdaVel ixdaVel) {
        activity.ixdaVel = ixdaVel;
    }

    /**
     * A LiveEventsController is stored in jamCalendarViewModel.
     */
    public static void setTabsConfig(MainTabsActivity activity, LiveEventsController jamCalendarViewModel) {
        activity.jamCalendarViewModel = jamCalendarViewModel;
    }

    public static void setViewModel(MainTabsActivity activity, AppNavigator navigator) {
        activity.navigationCoordinator = navigator;
    }

    /**
     * A PlayerControls is stored in notificationsViewModel.
     */
    public static void setPresenter(MainTabsActivity activity, PlayerControls notificationsViewModel) {
        activity.notificationsViewModel = notificationsViewModel;
    }

    /**
     * An OnboardingViewModel is stored in onboardingViewModel.
     */
    public static void setUseCase(MainTabsActivity activity, OnboardingViewModel onboardingViewModel) {
        activity.onboardingViewModel = onboardingViewModel;
    }

    public static void setConfig(MainTabsActivity activity, PostPermissionHandler postPermissionHandler) {
        activity.postPermissionHandler = postPermissionHandler;
    }

    /**
     * A PostActions is stored in postViewModel.
     */
    public static void setAnalytics(MainTabsActivity activity, PostActions postViewModel) {
        activity.postViewModel = postViewModel;
    }

    /**
     * A FeedSelectors is stored in the field named query.
     */
    public static void setDataSource(MainTabsActivity activity, FeedSelectors query) {
        activity.query = query;
    }

    public static void setEventHandler(MainTabsActivity activity, SearchViewModel searchViewModel) {
        activity.searchViewModel = searchViewModel;
    }

    /**
     * A TabsViewModel is stored in tabsViewModel.
     */
    public static void setResourceProvider(MainTabsActivity activity, TabsViewModel tabsViewModel) {
        activity.tabsViewModel = tabsViewModel;
    }

    /**
     * A Player is stored in deepLinkHandler.
     */
    public static void setLocalStore(MainTabsActivity activity, Player deepLinkHandler) {
        activity.deepLinkHandler = deepLinkHandler;
    }
}
