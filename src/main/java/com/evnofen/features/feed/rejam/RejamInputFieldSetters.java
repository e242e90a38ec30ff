/*
 * Four static helpers, each storing one dependency in a RejamInputActivity field with no null
 * check. The names match neither the type nor the field. For example, setRepository stores a
 * GroupSettings in groupSearchViewModel, and setValidator stores a TextDrawerPresenter in
 * textInputViewModel.
 */
package com.evnofen.features.feed.rejam;

import app.feed.item.FeedItemActions;
import groups.GroupSettings;
import search2.UserSearchViewModel;
import textinput.TextDrawerPresenter;

public final class RejamInputFieldSetters {
    public static void setTracker(RejamInputActivity activity, FeedItemActions feedItemsActionsViewModel) {
        activity.feedItemsActionsViewModel = feedItemsActionsViewModel;
    }

    public static void setRepository(RejamInputActivity activity, GroupSettings groupSettings) {
        activity.groupSearchViewModel = groupSettings;
    }

    public static void setValidator(RejamInputActivity activity, TextDrawerPresenter textInputViewModel) {
        activity.textInputViewModel = textInputViewModel;
    }

    public static void setFormState(RejamInputActivity activity, UserSearchViewModel userSearchViewModel) {
        activity.userSearchViewModel = userSearchViewModel;
    }
}
