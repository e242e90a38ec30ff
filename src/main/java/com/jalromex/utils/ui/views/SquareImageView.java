/*
 * Image view that measures as a normal ImageView first and then forces its height to equal the
 * resulting width.
 */
package com.jalromex.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(final Context context) {
        super(context);
        init();
    }

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // With a width of 300 and a height of 500 from the normal pass, the view ends up 300 by
        // 300.
        setMeasuredDimension(width, width);
    }

    private void init() {
    }
}
