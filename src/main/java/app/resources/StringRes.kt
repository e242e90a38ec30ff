package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of GroupNavigationFragment.
 */
object StringRes {
    const val group_feed_header_title = R.string.group_feed_header_title
    const val countdownFormat = R.string.countdown_format
    const val eventCountdownPrefix = R.string.event_countdown_prefix
    const val eventCountdownSuffix = R.string.event_countdown_suffix
    const val closeToNewLevel = R.string.close_to_new_level
    const val content_games = R.string.content_games
    const val content_polls = R.string.content_polls
    const val content_quiz = R.string.content_quiz
    const val content_video = R.string.content_video
    const val mentionedHeader = R.string.mentioned_header
    const val permissionDeniedHeader = R.string.permission_denied_header
    const val permissionDeniedPlain = R.string.permission_denied_plain
    const val permissionDeniedWithPlatform = R.string.permission_denied_with_platform
    const val permissionGrantedHeader = R.string.permission_granted_header
    const val permissionGrantedPlain = R.string.permission_granted_plain
    const val permissionGrantedWithPlatform = R.string.permission_granted_with_platform
    const val permissionPendingHeader = R.string.permission_pending_header
    const val permissionPendingPlain = R.string.permission_pending_plain
    const val permissionPendingWithPlatform = R.string.permission_pending_with_platform
    const val reachedNewLevel = R.string.reached_new_level
    const val userFollowedYou = R.string.user_followed_you
    const val userLikedYourPost = R.string.user_liked_your_post
    const val userLikedYourPostComment = R.string.user_liked_your_post_comment
    const val userMadeYouTopFriend = R.string.user_made_you_top_friend
    const val userMentionedYouInComment = R.string.user_mentioned_you_in_comment
    const val userMentionedYouInPost = R.string.user_mentioned_you_in_post
    const val userRejammedYourPost = R.string.user_rejammed_your_post
    const val userRepliedToYourPost = R.string.user_replied_to_your_post
}
