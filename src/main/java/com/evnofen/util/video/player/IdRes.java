/*
 * Holds the player views' ids as public static final ints. Unlike the other holders, these
 * resource names are camelCase, such as R.id.videoView, so search for them in that form.
 */
package com.evnofen.util.video.player;

import com.jalromex.popjam.R;

/**
 * Names the view ids (R) that the player bindings (package player.binding) look up.
 */
public final class IdRes {
    /**
     * The private constructor keeps this a constants-only class.
     */
    private IdRes() {}

    public static final int animationView = R.id.animationView;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerContainer = R.id.headerContainer;
    public static final int imageLeft = R.id.imageLeft;
    public static final int imageRight = R.id.imageRight;
    /**
     * imageView is R.id.imageView, a different id from R.id.image_view behind GwmIds.imageView.
     */
    public static final int imageView = R.id.imageView;
    public static final int leftPanel = R.id.leftPanel;
    public static final int richText = R.id.richText;
    public static final int rightPanel = R.id.rightPanel;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int videoPlayerView = R.id.videoPlayerView;
    public static final int videoView = R.id.videoView;
}
