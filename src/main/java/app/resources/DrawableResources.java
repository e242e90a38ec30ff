package app.resources;

/** Drawables of the shared views; the avatar placeholder stands under three names. */
public final class DrawableResources {
    public static final int AVATAR_PLACEHOLDER = R.drawable.avatar_placeholder;
    public static final int PLACEHOLDER_AVATAR = R.drawable.avatar_placeholder;
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int highlightBackground = R.drawable.highlight_background;

    private DrawableResources() {}
}
