package common;

import com.jalromex.popjam.R;

/** Colours of the shared text input view, by the names the view reads them under. */
public final class Colors {
    public static final int highlight_primary = R.color.highlight_primary;
    public static final int highlight_secondary = R.color.highlight_secondary;
    public static final int highlight_accent = R.color.highlight_accent;
    public static final int input_background = R.color.input_background;
    public static final int secondary_color_2 = R.color.secondary_color_2;
    public static final int secondary_color_3 = R.color.secondary_color_3;
    public static final int secondary_color_4 = R.color.secondary_color_4;

    private Colors() {}
}
