/*
 * Image view whose measured size comes from the window manager's default display instead of the
 * constraints passed down by its parent.
 */
package com.jalromex.utils.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Measures itself to the full size of the default display.
 */
public final class FullScreenImage extends ImageView {

    /**
     * Reused on every measure pass, because getSize overwrites both coordinates each time.
     */
    private final Point screenSize = new Point();

    public FullScreenImage(final Context context) {
        super(context);
    }

    public FullScreenImage(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    public FullScreenImage(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(screenSize);
        // Both measure specs are ignored, so wrap_content or a fixed size in the layout still
        // yields the display's full width and height in pixels.
        setMeasuredDimension(screenSize.x, screenSize.y);
    }
}
