/*
 * Entry point that the activity base casts its component to before injecting.
 */
package com.evnofen.feature.groups.trending;

public interface TrendingGroupsComponent {
    void injectTrendingGroups(TrendingGroupsActivity trendingGroupsActivity);
}
