/*
 * Holds one static helper that stores a FeedItemActions in the cooldown dialog activity's
 * feedItemActionsViewModel field, without any check.
 */
package com.evnofen.features.feed.rejam;

import app.feed.item.FeedItemActions;

public final class RejamCooldownDialogFieldSetters {
    public static void setPresenter(
            RejamCooldownDialogActivity activity, FeedItemActions feedItemActionsViewModel) {
        activity.feedItemActionsViewModel = feedItemActionsViewModel;
    }
}
