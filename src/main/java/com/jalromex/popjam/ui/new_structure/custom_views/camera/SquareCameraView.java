/*
 * Camera view that measures itself as a square whose side is the smaller of the two offered spec
 * sizes, for example 1080x1920 becomes 1080x1080.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SquareCameraView extends CameraView {

    public SquareCameraView(Context context) {
        super(context);
    }

    public SquareCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement runs first and is then overridden. The side comes from the spec
        // sizes, not from what the parent measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int size;
        if (width > height) {
            size = height;
        } else {
            size = width;
        }

        setMeasuredDimension(size, size);
    }
}
