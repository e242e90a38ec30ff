/*
 * Gathers layout resource ids as static final ints copied from R.layout, so callers name a layout
 * through these fields instead of through R.
 */
package res;

/** Layouts of the feed pieces, by the names the views inflate them under. */
public final class FriendsListStyles {
    public static final int rejamCooldownDialog = R.layout.rejam_cooldown_dialog;
    public static final int rejamHeaderLayout = R.layout.rejam_header;
    public static final int feedViewLayout = R.layout.feed;
    public static final int feedItemChat = R.layout.feed_item_chat;
    public static final int adActionLayout = R.layout.ad_action;
    public static final int feedItemContentImage = R.layout.feed_item_content_image;

    /**
     * The private constructor stops instances; the fields declared after it are static constants
     * like those above.
     */
    private FriendsListStyles() {}
    /**
     * toolbarStyle holds a layout id, navigation_toolbar, rather than a style resource.
     */
    public static final int toolbarStyle = R.layout.navigation_toolbar;
    public static final int groupsListPreview = R.layout.recycler;
    public static final int userGroupView = R.layout.user_group_view;
    public static final int rejamInput = R.layout.rejam_input;
    public static final int rejamFriendsList = R.layout.view_friends_list;
}
