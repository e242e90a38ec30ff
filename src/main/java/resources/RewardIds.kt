/*
 * Maps drawable and colour resources to names grouped by use: feed button icons and backgrounds, a
 * group accent colour, group image placeholders, level badges, and level rewards numbered 0 to 14.
 */
package resources

import com.jalromex.popjam.R

/**
 * Resource ids of the feed item buttons, group accents and level badges and rewards.
 */
object RewardIds {
    const val buttonIconDefault = R.drawable.feed_button_icon_default
    const val buttonIconHighlight = R.drawable.feed_button_icon_highlight
    const val buttonIconGame = R.drawable.feed_button_icon_game
    const val buttonIconVideo = R.drawable.feed_button_icon_video
    const val buttonBackgroundDefault = R.drawable.feed_button_background_default
    const val buttonBackgroundHighlight = R.drawable.feed_button_background_highlight
    const val buttonBackgroundEvent = R.drawable.feed_button_background_event
    const val buttonBackgroundVideo = R.drawable.feed_button_background_video
    /**
     * groupAccent is the only R.color entry; every other constant here is an R.drawable id.
     */
    const val groupAccent = R.color.group_accent
    const val PLACEHOLDER = R.drawable.group_image_placeholder
    const val FALLBACK = R.drawable.group_image_fallback
    /**
     * itemPadding holds PLACEHOLDER's value, the group_image_placeholder drawable; the next
     * constant, itemElevation, also holds a drawable id.
     */
    const val itemPadding = PLACEHOLDER
    const val itemElevation = R.drawable.group_item_button
    /**
     * Badges exist only for the default and for levels 11 to 14, while rewards run from 0 to 14,
     * so for any level below 11, badgeDefault is the only badge constant.
     */
    const val badgeDefault = R.drawable.level_badge_default
    const val badge11 = R.drawable.level_badge_11
    const val badge12 = R.drawable.level_badge_12
    const val badge13 = R.drawable.level_badge_13
    const val badge14 = R.drawable.level_badge_14
    const val reward0 = R.drawable.level_reward_0
    const val reward1 = R.drawable.level_reward_1
    const val reward2 = R.drawable.level_reward_2
    const val reward3 = R.drawable.level_reward_3
    const val reward4 = R.drawable.level_reward_4
    const val reward5 = R.drawable.level_reward_5
    const val reward6 = R.drawable.level_reward_6
    const val reward7 = R.drawable.level_reward_7
    const val reward8 = R.drawable.level_reward_8
    const val reward9 = R.drawable.level_reward_9
    const val reward10 = R.drawable.level_reward_10
    const val reward11 = R.drawable.level_reward_11
    const val reward12 = R.drawable.level_reward_12
    const val reward13 = R.drawable.level_reward_13
    const val reward14 = R.drawable.level_reward_14
}
