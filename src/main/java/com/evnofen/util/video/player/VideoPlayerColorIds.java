/*
 * Holds three int constants, playerColor, overlayColor and accentColor, each assigned once in a
 * static initializer and unchanged afterwards.
 */
package com.evnofen.util.video.player;

public final class VideoPlayerColorIds {
    public static final int playerColor;

    public static final int overlayColor;

    public static final int accentColor;

    static {
        playerColor = 2131099670;
        overlayColor = 2131099736;
        accentColor = 2131099793;
    }
}
