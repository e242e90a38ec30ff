/*
 * Pairs each ad button kind with an optional title, a color, an optional icon and a background.
 * The three ad kinds show a title without an icon, while follow and unfollow show an icon without
 * a title.
 */
package app.viewstate

import fl.ResourceIds2
import fl.RewardIds

enum class AdButtonStyle(
    val title: Int?,
    private val color: Int,
    val buttonIcon: Int?,
    val buttonBackground: Int
) {
    FIND_OUT_MORE(ResourceIds2.findOutMoreTitle, RewardIds.adActionColor, null, RewardIds.adActionColor),
    RICH_CONTENT(ResourceIds2.richContentTitle, RewardIds.adActionColor, null, RewardIds.adActionColor),
    APP_INSTALL(ResourceIds2.appInstallTitle, RewardIds.adActionColor, null, RewardIds.adActionColor),
    FOLLOW(null, RewardIds.followColor, RewardIds.followIcon, RewardIds.followColor),
    UNFOLLOW(null, RewardIds.unfollowColor, RewardIds.unfollowIcon, RewardIds.unfollowColor)
}
