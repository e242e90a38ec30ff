package com.jalromex.popjam.ui.rich_content;

import app.post2.PostActions;

import app.alerts.query.FeedSelectors;

/**
 * Assigns each dependency directly to the fields of {@link AbstractWebViewActivity}.
 */
public final class AbstractWebViewInjections {

    /**
     * Stores the PostActions in postViewModel. The next setter stores FeedSelectors in query.
     */
    public static void setTracker(AbstractWebViewActivity webViewActivity, PostActions tracker) {
        webViewActivity.postViewModel = tracker;
    }

    public static void setSettings(AbstractWebViewActivity activity, FeedSelectors query) {
        activity.query = query;
    }
}
