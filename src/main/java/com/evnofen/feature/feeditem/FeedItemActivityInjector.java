/*
 * Declares injectActivity, which Hilt_FeedItemActivity.inject calls on the generated component.
 */
package com.evnofen.feature.feeditem;

public interface FeedItemActivityInjector {

    void injectActivity(FeedItemActivity activity);
}
