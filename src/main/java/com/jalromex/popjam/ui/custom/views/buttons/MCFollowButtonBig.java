/*
 * Supplies follow_button_big_layout to MCFollowButtonBase, which inflates it in its constructor.
 * All follow behaviour and state handling live in the base class.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.jalromex.popjam.R;

public class MCFollowButtonBig extends MCFollowButtonBase {

    public MCFollowButtonBig(Context context) {
        super(context);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.follow_button_big_layout;
    }
}
