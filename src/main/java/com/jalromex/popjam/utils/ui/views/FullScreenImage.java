/*
 * An ImageView that measures itself to the default display's full size, whatever size its parent
 * offers.
 */
package com.jalromex.popjam.utils.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

public final class FullScreenImage extends ImageView {

    /**
     * Reused on every measure pass, so measuring allocates nothing.
     */
    private final Point screenSize = new Point();

    public FullScreenImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FullScreenImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenImage(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Neither measure spec is read. On a display that reports 1080 by 2400, the view measures
        // 1080 by 2400 even when its layout params ask for less.
        final WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        setMeasuredDimension(screenSize.x, screenSize.y);
    }
}
