/*
 * Holds four int constants, playerStyle, controlsStyle, dialogStyle and rootStyle, each assigned
 * once in the static initializer and fixed from then on.
 */
package com.evnofen.util.video.player;

public final class VideoPlayerStyleIds {
    public static final int playerStyle;

    public static final int controlsStyle;

    public static final int dialogStyle;

    public static final int rootStyle;

    static {
        playerStyle = 2131821468;
        controlsStyle = 2131821470;
        dialogStyle = 2131821472;
        rootStyle = 2131821476;
    }
}
