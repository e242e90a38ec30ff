package com.evnofen.util.video.player;

import com.jalromex.popjam.R;

/**
 * Names the layouts (R) that the player bindings (package player.binding) inflate.
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int image_only = R.layout.player_image_only;
    public static final int lottie = R.layout.player_lottie;
    public static final int player_content = R.layout.player_content;
    public static final int video_player = R.layout.video_player;
    public static final int shimmer_video = R.layout.shimmer_video;
}
