/*
 * Renders a drawing whose state and logic belong to a DefaultDrawingController built in
 * initHelpers. Each frame paints white, then a cached offscreen frame holding the controller's
 * layers, which is cleared and redrawn only when the controller is dirty, then whatever
 * controller.draw adds on top. onSizeChanged creates that frame at the view's size and passes the
 * size to the controller. Touches go to the controller, and single taps are forwarded through a
 * gesture detector. When the controller reports reaching a history limit, a toast is shown.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import bh.DrawingFrame;

import com.jalromex.popjam.R;

import com.google.common.base.Optional;

import ng.DefaultDrawingController;

import qh.ImageProvider;

import xg.DrawingController;
import xg.ControllerHost;

public final class DrawingView extends View implements ControllerHost {

    /**
     * DITHER_FLAG dithers the cached bitmap when it is drawn.
     */
    private final Paint paint = new Paint(Paint.DITHER_FLAG);

    private DrawingController controller = null;

    /**
     * Absent until the first positive size arrives; without it, onDraw skips the cached layers.
     */
    private Optional<DrawingFrame> cachedLayer = Optional.absent();

    private GestureDetectorCompat gestureDetector;

    private DrawingContainer container;

    public DrawingView(Context context) {
        super(context);
        initHelpers(context);
    }

    @Override
    public DrawingController getDrawingViewController() {
        return controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        if (cachedLayer.isPresent()) {
            DrawingFrame frame = cachedLayer.get();
            if (controller.isDirty()) {
                // The frame is cleared to transparent before the layers are redrawn, so content
                // from the previous pass does not show through.
                frame.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                controller.drawLayers(frame.canvas);
            }
            // A recycled bitmap is skipped, because Canvas throws when asked to draw one.
            if (!frame.bitmap.isRecycled()) {
                canvas.drawBitmap(frame.bitmap, 0, 0, paint);
            }
        }

        controller.draw(canvas);

        // Keeps requesting frames while the controller has pending animations.
        if (getDrawingViewController().getPendingAnimationCount() > 0) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Both dimensions come from the width spec, so the view is measured as a square whose side
        // is the offered width.
        final int height = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // Zero or negative sizes are ignored, since the frame needs positive dimensions.
        if (w <= 0 || h <= 0) return;

        cachedLayer = Optional.of(ImageProvider.INSTANCE.getFrameFactory().createFrame(w, h));

        // Pass the new size to the controller
        controller.setViewSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        controller.handleTouch(ev);
        gestureDetector.onTouchEvent(ev);
        // Returning true claims the whole gesture, so later move and up events also reach this
        // view.
        return true;
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }

    private void initHelpers(final Context context) {

        // The controller reports a history limit with a text and a number, which are forwarded to
        // the toast.
        this.controller = new DefaultDrawingController(
                (errorText, limit) -> showHistoryLimitToast(errorText, limit), context);

        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                controller.handleSingleTap(e);
                return true;
            }
        });
    }

    public void setContainer(DrawingContainer container) {
        this.container = container;
    }

    /**
     * Fills the history_limit_reached string with the tool text and the limit, then shows it
     * briefly.
     */
    private void showHistoryLimitToast(String tool, int limit) {

        Toast.makeText(getContext(),
                String.format(getResources().getString(R.string.history_limit_reached), tool, limit),
                Toast.LENGTH_SHORT).show();
    }
}
