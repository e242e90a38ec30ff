/*
 * Measures its height from the given width and the drawable's aspect ratio, so the image keeps its
 * proportions at any width the parent allows.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

class JCImageView extends ImageView {

    public JCImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (getDrawable() != null) {
            if (getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
                // Integer arithmetic: a 400 px width with a 200 by 100 drawable gives a height of
                // 400 * 100 / 200 = 200.
                height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
                setMeasuredDimension(width, height);
            } else {
                // Drawables with no intrinsic size, such as plain colours, fall back to the
                // standard measurement.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public JCImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}
