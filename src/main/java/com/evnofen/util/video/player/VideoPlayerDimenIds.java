/*
 * Holds three int constants, playerPadding, playerMargin and playerHeight, each set once when the
 * class initializes and fixed afterwards.
 */
package com.evnofen.util.video.player;

public final class VideoPlayerDimenIds {
    public static final int playerPadding;

    public static final int playerMargin;

    public static final int playerHeight;

    static {
        playerPadding = 2131165270;
        playerMargin = 2131165274;
        playerHeight = 2131165298;
    }
}
