package com.evnofen.feature.gwm;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class GwmIds {
    private GwmIds() {}

    public static final int contentView = R.id.content_view;
    public static final int leftIcon = R.id.left_icon;
    public static final int leftLabel = R.id.left_label;
    public static final int rightIcon = R.id.right_icon;
    public static final int rightLabel = R.id.right_label;
    public static final int textView = R.id.text_view;
}
