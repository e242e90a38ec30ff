/*
 * Gathers string resource ids under short names so callers need not reach into R.string. Each
 * constant holds the id of the resource whose name is its own name in snake case; for example,
 * daldeLioRoblox is R.string.dalde_lio_roblox. The object does nothing at run time beyond holding
 * these values.
 */
package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of CommunityDetailViewState and ContentViewState and CyriNexHeaderView.
 */
object StringRes {
    /**
     * Kotlin const needs a compile-time constant, so each entry compiles only while the matching
     * R.string field is a final constant. Its value is then inlined into each call site.
     */
    const val ERROR_API = R.string.error_api
    /**
     * ERROR_WRONG_FORMAT and wrongFormatError point at two different resources, error_wrong_format
     * and wrong_format_error, so swapping one for the other changes the text shown.
     */
    const val ERROR_WRONG_FORMAT = R.string.error_wrong_format
    /**
     * The upper snake case names before this point and the camel case names after it both follow
     * no rule that callers can infer, so each name must be used exactly as written.
     */
    const val FORGOT_PASSWORD_EMPTY = R.string.forgot_password_empty
    const val FORGOT_PASSWORD_INVALID_EMAIL = R.string.forgot_password_invalid_email
    const val FORGOT_PASSWORD_INVALID_LENGTH = R.string.forgot_password_invalid_length
    const val FORGOT_PASSWORD_REQUEST_FAILED = R.string.forgot_password_request_failed
    const val FORGOT_PASSWORD_REQUIREMENTS = R.string.forgot_password_requirements
    const val FORGOT_PASSWORD_REQUIREMENTS_LENGTH = R.string.forgot_password_requirements_length
    const val FORGOT_PASSWORD_SUBMIT_ERROR = R.string.forgot_password_submit_error
    const val FORGOT_PASSWORD_TOO_LONG = R.string.forgot_password_too_long
    const val JOIN_COMMUNITY = R.string.join_community
    const val LEAVE_COMMUNITY = R.string.leave_community
    const val bannerIconDescription = R.string.banner_icon_description
    const val closeDescription = R.string.close_description
    const val closeToNewLevel = R.string.close_to_new_level
    const val collapse = R.string.collapse
    const val content_games = R.string.content_games
    const val content_polls = R.string.content_polls
    const val content_quiz = R.string.content_quiz
    const val content_video = R.string.content_video
    const val countdownFormat = R.string.countdown_format
    const val daldeLioMinecraft = R.string.dalde_lio_minecraft
    const val daldeLioRoblox = R.string.dalde_lio_roblox
    const val eventCountdownPrefix = R.string.event_countdown_prefix
    const val eventCountdownSuffix = R.string.event_countdown_suffix
    const val feed_item_timestamp_format = R.string.feed_item_timestamp_format
    const val groupSubtitle = R.string.group_subtitle
    const val group_feed_header_title = R.string.group_feed_header_title
    const val headerTitleUser = R.string.header_title_user
    const val headerTitleYourUser = R.string.header_title_your_user
    const val inputError = R.string.input_error
    const val mentionedHeader = R.string.mentioned_header
    /**
     * Permission text comes in three states (denied, granted and pending), each with a Header, a
     * Plain and a WithPlatform variant, nine ids in all.
     */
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
    /**
     * A new entry needs its string resource to exist first, since the constant reads R.string when
     * it is compiled.
     */
    const val userFollowedYou = R.string.user_followed_you
    const val userLikedYourPost = R.string.user_liked_your_post
    const val userLikedYourPostComment = R.string.user_liked_your_post_comment
    const val userMadeYouTopFriend = R.string.user_made_you_top_friend
    const val userMentionedYouInComment = R.string.user_mentioned_you_in_comment
    const val userMentionedYouInPost = R.string.user_mentioned_you_in_post
    const val userRejammedYourPost = R.string.user_rejammed_your_post
    const val userRepliedToYourPost = R.string.user_replied_to_your_post
    const val videoText = R.string.video_text
    const val wrongFormatError = R.string.wrong_format_error
}
