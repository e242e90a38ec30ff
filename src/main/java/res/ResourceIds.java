/*
 * Copies view ids from R.id into public static final ints, so callers refer to a view through
 * these names rather than through R.
 */
package res;

/** View ids that the feed pieces look up. */
public final class ResourceIds {
    public static final int countdownTimer = R.id.countdown_timer;
    public static final int okButton = R.id.ok_button;
    public static final int userTextView = R.id.user_text_view;
    public static final int descriptionTextView = R.id.description_text_view;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int recyclerView = R.id.recycler_view;
    public static final int errorBanner = R.id.error_banner;
    public static final int chatMessage = R.id.chat_message;
    public static final int actionButton = R.id.action_button;
    /**
     * From here the ids use camel case as the layouts declare them, and a field name need not
     * match its id: feedItemPostImage reads postImage and animatedStickersView reads stickersView.
     */
    public static final int feedItemPostImage = R.id.postImage;
    public static final int animatedStickersView = R.id.stickersView;
    public static final int richMediaButton = R.id.richMediaButton;
    public static final int feedItemDescription = R.id.feed_item_description;
    public static final int safeAdImageCaption = R.id.safe_ad_image_caption;

    /**
     * The private constructor stops instances; the four fields after it are static like the rest.
     */
    private ResourceIds() {}
    public static final int userGroupRecycler = R.id.user_group_recycler;
    public static final int textInput = R.id.text_input;
    public static final int friendsList = R.id.friends_list;
    public static final int groupSearch = R.id.group_search;
}
