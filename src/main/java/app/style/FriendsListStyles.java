package app.style;

import com.jalromex.popjam.R;

/** Layouts that the feed item actions dialog inflates. */
public final class FriendsListStyles {
    public static final int feedItemActionsLayout = R.layout.feed_item_actions_dialog_view;

    private FriendsListStyles() {}
}
