/*
 * Static setters, each storing one dependency into a TrendingGroupsActivity field. Nothing is
 * checked or copied, so a null argument leaves the field null and a repeated call overwrites it.
 * The target fields must stay visible within this package for these stores to compile.
 */
package com.evnofen.feature.groups.trending;

import groups.GroupRefreshView;
import groups.OnboardingViewModel;
import app.navigation3.AppNavigator;

public final class TrendingGroupsActivityInjector {
    public static void setGroupsOnboardingViewModel(TrendingGroupsActivity trendingGroupsActivity, OnboardingViewModel onboardingViewModel) {
        trendingGroupsActivity.groupsOnboardingViewModel = onboardingViewModel;
    }

    public static void setNavigationCoordinator(TrendingGroupsActivity trendingGroupsActivity, AppNavigator appNavigator) {
        trendingGroupsActivity.navigationCoordinator = appNavigator;
    }

    public static void setTrendingGroupsViewModel(TrendingGroupsActivity trendingGroupsActivity, GroupRefreshView groupRefreshView) {
        trendingGroupsActivity.trendingGroupsViewModel = groupRefreshView;
    }
}
