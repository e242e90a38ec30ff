package com.evnofen.feature.gwm;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class GwmLayouts {
    private GwmLayouts() {}

    public static final int shimmerLayout = R.layout.shimmer_layout;
    public static final int singleTextLayout = R.layout.single_text_layout;
    public static final int textViewLayout = R.layout.text_view_layout;
}
