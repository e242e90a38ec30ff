package resources

import com.jalromex.popjam.R

/**
 * Resource ids of the feed item type titles, banner texts and the group card button's labels.
 */
object ResourceIds2 {
    const val dailyChallengeTitle = R.string.feed_type_daily_challenge
    const val dailyChallengeWinnerTitle = R.string.feed_type_daily_challenge_winner
    const val groupTitle = R.string.feed_type_group
    const val postTitle = R.string.feed_type_post
    const val channelTitle = R.string.feed_type_channel
    const val stickerPackTitle = R.string.feed_type_sticker_pack
    const val gameTitle = R.string.feed_type_game
    const val videoTitle = R.string.feed_type_video
    const val eventTitle = R.string.feed_type_event
    const val groupBannerText = R.string.feed_group_banner_text
    const val itemMaxWidth = R.string.group_item_join
    const val itemMinWidth = R.string.group_item_joined
}
