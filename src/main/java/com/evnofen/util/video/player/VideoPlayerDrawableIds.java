/*
 * Gathers three drawable resource ids as constants; the private constructor keeps this a holder
 * that is never instantiated.
 */
package com.evnofen.util.video.player;

import com.jalromex.popjam.R;

/** Drawables of the video player's controls. */
public final class VideoPlayerDrawableIds {
    public static final int unmuteIcon = R.drawable.video_player_unmute;
    public static final int defaultProfile = R.drawable.avatar_placeholder;
    public static final int defaultBackground = R.drawable.placeholder;

    private VideoPlayerDrawableIds() {}
}
