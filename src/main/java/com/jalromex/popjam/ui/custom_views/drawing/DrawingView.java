/*
 * Square drawing surface that paints a white background, then an offscreen bitmap frame, then
 * whatever the DrawingController draws on top, and forwards every touch to that controller. Each
 * nonzero size change creates a new offscreen frame of that size and tells the controller. Single
 * taps recognised by a gesture detector also go to the controller. The injected history store,
 * coroutine scope and stickers actions are handed to the controller when the constructor builds
 * it.
 */
package com.jalromex.popjam.ui.custom_views.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import canvases.CanvasProvider;

import com.jalromex.popjam.R;

import drawing.controller.DrawingController;

import drawing.DrawingViewController;
import drawing.DrawingViewHost;

import history.HistoryStore;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

import com.google.common.base.Optional;

import app.core.OffscreenCanvas;

import app.stickers.viewmodel.CommonStickersActions;

public final class DrawingView extends DrawingViewBase implements DrawingViewHost {
    /**
     * Dithering paint used only to copy the offscreen frame onto the screen canvas.
     */
    private final Paint paint = new Paint(Paint.DITHER_FLAG);

    private DrawingViewController controller;
    private GestureDetectorCompat gestureDetector;

    /**
     * Absent until onSizeChanged first sees a nonzero size, so before layout onDraw skips the
     * frame.
     */
    private Optional<OffscreenCanvas> currentFrame = Optional.absent();
    private DrawingContainer container;

    /**
     * These injected fields have no initializer, so values assigned during the base constructor's
     * inject call are still in place when initController reads them.
     */
    @Inject
    public HistoryStore historyStore;

    @Inject
    public CoroutineScope coroutineScope;

    @Inject
    public CommonStickersActions dispatcher;

    public DrawingView(Context context) {
        super(context);
        initController(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController(context);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initController(context);
    }

    private void initController(Context context) {
        // Runs after DrawingViewBase has injected the fields passed here; the controller reports
        // reached history limits through showHistoryLimit.
        this.controller = new DrawingController(this::showHistoryLimit, context, historyStore, coroutineScope, dispatcher);
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                controller.onTap(event);
                return true;
            }
        });
    }

    private void showHistoryLimit(final String toolName, final int limit) {
        // Fills the tool name and limit into the history_limit_reached string resource and shows
        // the result as a short toast.
        String output = String.format(getResources().getString(R.string.history_limit_reached), toolName, limit);
        Toast.makeText(getContext(), output, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDraw(Canvas sketchCanvas) {
        super.onDraw(sketchCanvas);
        sketchCanvas.drawColor(Color.WHITE);

        if (currentFrame.isPresent()) {
            OffscreenCanvas frame = currentFrame.get();

            // While the controller is busy, the frame is wiped to transparent and refilled with
            // its thumbnail on every draw; otherwise the last frame content is reused.
            if (controller.isBusy()) {
                frame.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                controller.drawThumbnail(frame.canvas);
            }

            // Drawing a recycled bitmap throws, so a recycled frame is skipped.
            if (!frame.bitmap.isRecycled()) {
                sketchCanvas.drawBitmap(frame.bitmap, 0, 0, paint);
            }
        }

        // the controller draws on top of the offscreen frame
        controller.draw(sketchCanvas);

        // keep redrawing every frame
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the width for both sides, so the view is square whatever height is offered.
        int s = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(s, s);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // A zero size, as before layout, keeps the old frame and does not notify the controller.
        if (width > 0 && height > 0) {
            currentFrame = Optional.of(CanvasProvider.INSTANCE.factory().create(width, height));
            controller.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller sees every raw event first; the detector only adds the single-tap
        // callback.
        controller.onTouch(event);
        gestureDetector.onTouchEvent(event);
        return true; // important: if true all the next events will be passed to onTouchEvent
    }

    @Override
    public DrawingViewController getDrawingViewController() {
        return this.controller;
    }

    public void setContainer(DrawingContainer container) {
        this.container = container;
    }

}
