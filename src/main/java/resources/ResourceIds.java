/*
 * Collects R.id view ids, plus two R.string texts in a nested class, under field names that other
 * code can share. The fields are grouped by the view they come from: first the feed item row, then
 * its footer, its image content and the story item, then a general list. Several ids appear under
 * more than one name, so either spelling finds the same view.
 */
package resources;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class ResourceIds {
    /**
     * Private so the holder is never instantiated.
     */
    private ResourceIds() {}

    // The feed item row and its header.
    public static final int feedItemHeader = R.id.feed_item_header;
    /**
     * The header block mixes camelCase and snake_case names; the snake_case ones repeat the id's
     * own name.
     */
    public static final int feedItemFooter = R.id.feed_item_footer;
    public static final int feedItemContent = R.id.feed_item_content;
    public static final int feed_item_user_profile_image = R.id.feed_item_user_profile_image;
    public static final int feed_item_profile_name = R.id.feed_item_profile_name;
    public static final int feed_item_user_community_join_date = R.id.feed_item_user_community_join_date;
    public static final int user_post_accessory_image = R.id.user_post_accessory_image;
    public static final int feed_item_post_time = R.id.feed_item_post_time;
    public static final int feed_item_post_time_icon = R.id.feed_item_post_time_icon;
    public static final int pinned_view = R.id.pinned_view;
    public static final int feed_item_more_options = R.id.feed_item_more_options;
    public static final int safe_ad_view = R.id.safe_ad_view;
    /**
     * rejam_header here is an R.id, not the R.layout of the same name in resources.LayoutIds.
     */
    public static final int rejam_header = R.id.rejam_header;
    // The feed item's footer.
    public static final int feedItemHeartButton = R.id.feed_item_heart_button;
    public static final int feedItemCommentButton = R.id.feed_item_comment_button;
    public static final int feedItemReplyButton = R.id.feed_item_reply_button;
    public static final int feedItemRejamButton = R.id.feed_item_rejam_button;
    public static final int feedItemVoteButton = R.id.feed_item_vote_button;
    public static final int feedItemStaffLikeButton = R.id.feed_item_staff_like_button;
    public static final int adActionView = R.id.ad_action_view;
    // The feed item's image content.
    public static final int layout = R.id.layout;
    public static final int richMediaButton = R.id.richMediaButton;
    // The story item (FeedItemStoryView).
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int safeAdImageCaption = R.id.safe_ad_image_caption;
    public static final int feedItemDescription = R.id.feed_item_description;

    /**
     * actionButton and ACTION_BUTTON hold the same id, R.id.action_button. Likewise NAME_TEXT and
     * nameText share name_text, and DIVIDER and divider share divider. AVATAR_IMAGE holds the same
     * id as ViewIds.avatarImage.
     */
    public static final int actionButton = R.id.action_button;
    public static final int ACTION_BUTTON = R.id.action_button;
    public static final int NAME_TEXT = R.id.name_text;
    public static final int AVATAR_IMAGE = R.id.avatar_image;
    public static final int DIVIDER = R.id.divider;
    /**
     * From actionLayout on, the fields run in alphabetical order, except that title and postTitle
     * come right after card.
     */
    public static final int actionLayout = R.id.action_layout;
    public static final int animation = R.id.animation;
    public static final int avatar = R.id.avatar;
    public static final int button = R.id.button;
    public static final int capacityText = R.id.capacity_text;
    public static final int card = R.id.card;
    /**
     * title and postTitle are ids of their own, not titleText or cardTitleText, so a lookup by one
     * will not find a view that carries another.
     */
    public static final int title = R.id.title;
    public static final int postTitle = R.id.post_title;
    public static final int cardTitleText = R.id.card_title_text;
    public static final int closeButton = R.id.close_button;
    public static final int contentLayout = R.id.content_layout;
    public static final int countdown = R.id.countdown;
    public static final int counterText = R.id.counter_text;
    public static final int coverImage = R.id.cover_image;
    public static final int dateText = R.id.date_text;
    public static final int descriptionText = R.id.description_text;
    public static final int divider = R.id.divider;
    public static final int eventAvatar = R.id.event_avatar;
    public static final int eventTitleText = R.id.event_title_text;
    public static final int footer = R.id.footer;
    public static final int footerLayout = R.id.footer_layout;
    public static final int friendsList = R.id.friends_list;
    public static final int galleryList = R.id.gallery_list;
    public static final int groupPostSelection = R.id.group_post_selection;
    public static final int groupSearch = R.id.group_search;
    public static final int header = R.id.header;
    public static final int headerLayout = R.id.header_layout;
    public static final int highlightText = R.id.highlight_text;
    public static final int hostText = R.id.host_text;
    public static final int icon = R.id.icon;
    public static final int infoLayout = R.id.info_layout;
    public static final int input = R.id.input;
    public static final int locationText = R.id.location_text;
    public static final int nameText = R.id.name_text;
    public static final int nextButton = R.id.next_button;
    public static final int overlayAnimation = R.id.overlay_animation;
    public static final int pageText = R.id.page_text;
    public static final int previousButton = R.id.previous_button;
    public static final int priceText = R.id.price_text;
    public static final int separator = R.id.separator;
    public static final int spacer = R.id.spacer;
    public static final int statusIcon = R.id.status_icon;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int textInput = R.id.text_input;
    public static final int thumbnail = R.id.thumbnail;
    public static final int titleText = R.id.title_text;
    /**
     * This is R.id.toolbar, the same id held by ViewIds.toolbar, settings.ViewIds.toolbar and
     * signonresources.ViewIds.toolbar.
     */
    public static final int toolbar = R.id.toolbar;

    /** Texts of the parent email screens, looked up as ResourceIds.string.x. */
    public static final class string {
        /**
         * The nested class has a lower-case name that mirrors R.string, so swapping R for
         * ResourceIds at a call site leaves the rest of the expression unchanged.
         */
        public static final int parental_email_success_title = R.string.parental_email_success_title;
        public static final int parental_email_default_title = R.string.parental_email_default_title;

        /**
         * Private so the nested holder is never instantiated, like its outer class.
         */
        private string() {}
    }
}
