package app.resources;

import com.jalromex.popjam.R;

/**
 * Names the app's string resources (R.string) that the alerts, dialogs and discovery screens use.
 */
public final class StringRes {
    private StringRes() {}

    public static final int closeToNewLevel = R.string.close_to_new_level;
    public static final int content_games = R.string.content_games;
    public static final int content_polls = R.string.content_polls;
    public static final int content_quiz = R.string.content_quiz;
    public static final int content_video = R.string.content_video;
    public static final int mentionedHeader = R.string.mentioned_header;
    public static final int permissionDeniedHeader = R.string.permission_denied_header;
    public static final int permissionDeniedPlain = R.string.permission_denied_plain;
    public static final int permissionDeniedWithPlatform = R.string.permission_denied_with_platform;
    public static final int permissionGrantedHeader = R.string.permission_granted_header;
    public static final int permissionGrantedPlain = R.string.permission_granted_plain;
    public static final int permissionGrantedWithPlatform = R.string.permission_granted_with_platform;
    public static final int permissionPendingHeader = R.string.permission_pending_header;
    public static final int permissionPendingPlain = R.string.permission_pending_plain;
    public static final int permissionPendingWithPlatform = R.string.permission_pending_with_platform;
    public static final int reachedNewLevel = R.string.reached_new_level;
    public static final int userFollowedYou = R.string.user_followed_you;
    public static final int userLikedYourPost = R.string.user_liked_your_post;
    public static final int userLikedYourPostComment = R.string.user_liked_your_post_comment;
    public static final int userMadeYouTopFriend = R.string.user_made_you_top_friend;
    public static final int userMentionedYouInComment = R.string.user_mentioned_you_in_comment;
    public static final int userMentionedYouInPost = R.string.user_mentioned_you_in_post;
    public static final int userRejammedYourPost = R.string.user_rejammed_your_post;
    public static final int userRepliedToYourPost = R.string.user_replied_to_your_post;
}
