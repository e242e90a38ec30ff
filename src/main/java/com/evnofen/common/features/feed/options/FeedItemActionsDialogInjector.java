/*
 * Contract with one method that fills a FeedItemActionsDialogActivity's injected fields.
 */
package com.evnofen.common.features.feed.options;

public interface FeedItemActionsDialogInjector {
    void injectActivity(FeedItemActionsDialogActivity feedItemActionsDialogActivity);
}
