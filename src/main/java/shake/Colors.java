package shake;

import com.jalromex.popjam.R;

/** Colours of the search bar, by the names the bar reads them under. */
public final class Colors {
    public static final int searchIconTint = R.color.search_icon_tint;

    private Colors() {}
}
