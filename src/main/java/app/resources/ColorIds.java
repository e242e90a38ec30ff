package app.resources;

/** Colours of the shared views, by the names the views read them under. */
public final class ColorIds {
    public static final int clearIconTint = R.color.clear_icon_tint;
    public static final int countdownTextDefault = R.color.countdown_text_default;
    public static final int linkHighlight = R.color.link_highlight;
    public static final int maskOverlay = R.color.mask_overlay;
    public static final int seekBarDefault = R.color.seek_bar_default;

    private ColorIds() {}
}
