package app.resources;

import com.jalromex.popjam.R;

/**
 * Names the app's color resources (R.color) that the alerts, dialogs and discovery screens use.
 */
public final class ColorIds {
    private ColorIds() {}

    public static final int content_games = R.color.content_games;
    public static final int content_none = R.color.content_none;
    public static final int content_polls = R.color.content_polls;
    public static final int content_quiz = R.color.content_quiz;
    public static final int content_story = R.color.content_story;
    public static final int content_video = R.color.content_video;
    public static final int dialogBackground = R.color.dialog_background;
    public static final int permissionGrantedBadge = R.color.permission_granted_badge;
}
