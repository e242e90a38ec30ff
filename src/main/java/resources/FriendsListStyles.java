/*
 * Gives the app's generated layout ids shorter field names, one constant per layout, with no
 * logic; each field copies an R.layout value.
 */
package resources;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class FriendsListStyles {
    /**
     * Private so the class is never instantiated; it only holds static constants.
     */
    private FriendsListStyles() {}

    public static final int cardLayout = R.layout.card_layout;
    public static final int editForm = R.layout.edit_form;
    public static final int eventDetail = R.layout.event_detail;
    public static final int highlightItem = R.layout.card_highlight_item;
    public static final int groupFriends = R.layout.group_friends;
    public static final int seeAllGallery = R.layout.see_all_gallery;
    /**
     * These four upper-case fields name the user_groups_* row layouts, a different naming style
     * from the camel-case fields around them.
     */
    public static final int PLACEHOLDER_ITEM = R.layout.user_groups_placeholder_item;
    public static final int EMPTY_ITEM = R.layout.user_groups_empty_item;
    public static final int JOIN_ADD_GROUP_ITEM = R.layout.user_groups_join_add_item;
    public static final int GROUP_ITEM = R.layout.user_groups_item;
    public static final int list_item = R.layout.list_item;
    public static final int postItem = R.layout.group_post_item;
    public static final int feedItem = R.layout.feed_item;
    public static final int feedItemFooter = R.layout.feed_item_footer;
    public static final int layout = R.layout.feed_item_story_view;
}
