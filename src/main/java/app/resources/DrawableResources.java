/*
 * Gathers drawable resource ids as public static final ints, with several names pointing at one
 * drawable. Each field copies its R.drawable id. Two names are therefore equal only while both
 * lines name the same drawable.
 */
package app.resources;

/** Drawables of the shared views; the avatar placeholder stands under three names. */
public final class DrawableResources {
    /**
     * AVATAR_PLACEHOLDER, PLACEHOLDER_AVATAR and avatar_placeholder hold one id today. Repointing
     * one of these lines leaves the other two on the old drawable.
     */
    public static final int AVATAR_PLACEHOLDER = R.drawable.avatar_placeholder;
    public static final int PLACEHOLDER_AVATAR = R.drawable.avatar_placeholder;
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int highlightBackground = R.drawable.highlight_background;

    /**
     * The private constructor keeps the class from being instantiated. Its place among the fields
     * has no effect, since all fields are static.
     */
    private DrawableResources() {}
    public static final int followed = R.drawable.followed;
    public static final int gameCongratulations = R.drawable.game_congratulations;
    public static final int gameInvitation = R.drawable.game_invitation;
    public static final int gameReminder = R.drawable.game_reminder;
    public static final int gameReminderTitle = R.drawable.game_reminder_title;
    /**
     * The ic_content_ suffixes (games, none, polls, quiz, story, video) match the content_ colour
     * names in ColorIds one for one.
     */
    public static final int ic_content_games = R.drawable.ic_content_games;
    public static final int ic_content_none = R.drawable.ic_content_none;
    public static final int ic_content_polls = R.drawable.ic_content_polls;
    public static final int ic_content_quiz = R.drawable.ic_content_quiz;
    public static final int ic_content_story = R.drawable.ic_content_story;
    public static final int ic_content_video = R.drawable.ic_content_video;
    public static final int levelUp = R.drawable.level_up;
    public static final int like = R.drawable.like;
    public static final int mention = R.drawable.mention;
    public static final int newLevel = R.drawable.new_level;
    public static final int permissionDenied = R.drawable.permission_denied;
    public static final int permissionDeniedTitle = R.drawable.permission_denied_title;
    public static final int permissionGranted = R.drawable.permission_granted;
    public static final int permissionGrantedTitle = R.drawable.permission_granted_title;
    public static final int permissionPending = R.drawable.permission_pending;
    public static final int permissionPendingTitle = R.drawable.permission_pending_title;
    public static final int rejam = R.drawable.rejam;
    public static final int reply = R.drawable.reply;
    public static final int topFriend = R.drawable.top_friend;
    // Count labels of EngagementCounted: a role's own badge, else a count threshold's label.
    public static final int counter_late_night = R.drawable.badge_staff;
    public static final int counter_on_books = R.drawable.ico_ultrauser;
    public static final int counter_on_it = R.drawable.ico_verified;
    /**
     * The threshold entries are listed from the highest (10k) down to the lowest (1k). The number
     * each stands for lives only in its name; the id carries none.
     */
    public static final int counter_higher_than_10k = R.drawable.counter_higher_than_10k;
    public static final int counter_higher_than_5k = R.drawable.counter_higher_than_5k;
    public static final int counter_higher_than_2k = R.drawable.counter_higher_than_2k;
    public static final int counter_higher_than_1k = R.drawable.counter_higher_than_1k;
    /**
     * counter_number has no threshold in its name, unlike the four entries above it.
     */
    public static final int counter_number = R.drawable.counter_number;
    public static final int list_item_divider = R.drawable.list_item_divider;
    /**
     * videoDivider and list_item_divider name the same drawable.
     */
    public static final int videoDivider = R.drawable.list_item_divider;
    public static final int connect_background = R.drawable.connect_background;
}
