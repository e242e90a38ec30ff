package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose x position can be read and set as a fraction of its width, for animating it in and out of view
 */
public class JCFragmentFrameLayout extends FrameLayout {

    public JCFragmentFrameLayout(final Context context) {
        super(context);
    }

    public JCFragmentFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public JCFragmentFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final float getXFraction() {

        // Before layout the width is 0, so the raw x is returned instead of a fraction; e.g. x 540
        // with width 1080 gives 0.5.
        return this.getWidth() == 0 ? this.getX() : this.getX() / this.getWidth();
    }

    public final void setXFraction(final float fraction) {

        final int width = this.getWidth();
        // With no width the fraction can't be scaled, so x becomes -9999 whatever the fraction.
        this.setX((width > 0) ? (fraction * width) : -9999);
    }

}
