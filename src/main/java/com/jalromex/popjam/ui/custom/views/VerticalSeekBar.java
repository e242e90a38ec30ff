/*
 * Makes a SeekBar vertical by giving the superclass swapped dimensions. It measures and sizes with
 * width and height exchanged, rotates the canvas before drawing, and maps touch Y to progress with
 * the top as the maximum. Touch events go to the listener from setSeekListener, not to one
 * registered with setOnSeekBarChangeListener.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener changeListener = null;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating -90 degrees about the origin moves the drawing above the view. Translating by
        // -height along the rotated x axis brings it back into bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the results, so the horizontal bar's length
        // becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Passes the size swapped so the superclass computes its track and thumb for a horizontal
        // bar of length h.
        super.onSizeChanged(h, w, oldH, oldW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Y is inverted so the top means the maximum. With max 100, height 400 and y 100,
                // progress is 100 - 25 = 75. Touches outside the view give values past 0 or max,
                // which the superclass clamps.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Re-runs the swapped size handling after the progress change, as setProgress
                // below also does.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            default:
                break;
        }

        // DOWN reports start, MOVE reports the new progress as user-driven, and UP reports stop.
        // DOWN and UP also change progress, but no onProgressChanged is sent for them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (changeListener != null) {
                    changeListener.onProgressChanged(this, getProgress(), true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Every event is consumed while enabled, so parents never see these touches.
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void setSeekListener(OnSeekBarChangeListener l) {
        changeListener = l;
    }
}
