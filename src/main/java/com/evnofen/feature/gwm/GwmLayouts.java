package com.evnofen.feature.gwm;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class GwmLayouts {
    private GwmLayouts() {}

    public static final int countdownCardLayout = R.layout.countdown_card_layout;
    public static final int countdownOverlayLayout = R.layout.countdown_overlay_layout;
    public static final int editListLayout = R.layout.edit_list_layout;
    public static final int imageButtonLayout = R.layout.image_button_layout;
    public static final int relativeButtonsLayout = R.layout.relative_buttons_layout;
    public static final int relativeLayout = R.layout.relative_layout;
    public static final int shimmerLayout = R.layout.shimmer_layout;
    public static final int singleTextLayout = R.layout.single_text_layout;
    public static final int textViewLayout = R.layout.text_view_layout;
}
