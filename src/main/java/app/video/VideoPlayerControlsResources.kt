/*
 * Holds four Android resource IDs for the video controls, two drawables and two strings, each
 * defaulting to an ID from VideoPlayerDrawableIds or VideoPlayerStyleIds. equals, hashCode and
 * toString are written by hand and compare or print all four IDs, so two instances with equal IDs
 * are interchangeable as map keys or in state comparisons.
 */
package app.video

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnofen.util.video.player.VideoPlayerDrawableIds
import com.evnofen.util.video.player.VideoPlayerStyleIds

class VideoPlayerControlsResources(
    @DrawableRes val userDefaultProfile: Int = VideoPlayerDrawableIds.defaultProfile,
    @DrawableRes val userDefaultBackground: Int = VideoPlayerDrawableIds.defaultBackground,
    @StringRes val liveStreamEndedText: Int = VideoPlayerStyleIds.playerStyle,
    @StringRes val tapToRetryText: Int = VideoPlayerStyleIds.rootStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerControlsResources) return false
        return userDefaultProfile == other.userDefaultProfile && userDefaultBackground == other.userDefaultBackground && liveStreamEndedText == other.liveStreamEndedText && tapToRetryText == other.tapToRetryText
    }

    override fun hashCode(): Int {
        // Folds the IDs with multiplier 31, so IDs 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810,
        // and large IDs wrap silently on Int overflow.
        var result = userDefaultProfile
        result = 31 * result + userDefaultBackground
        result = 31 * result + liveStreamEndedText
        result = 31 * result + tapToRetryText
        return result
    }

    override fun toString(): String = "VideoPlayerControlsViewStateResources(" +
        "userDefaultProfile=$userDefaultProfile, " +
        "userDefaultBackground=$userDefaultBackground, " +
        "liveStreamEndedText=$liveStreamEndedText, " +
        "tapToRetryText=$tapToRetryText)"
}
