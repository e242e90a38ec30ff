/*
 * Wraps a DrawingView and lets the user pinch-zoom and pan it by changing the child's scale, pivot
 * and position rather than redrawing its content. A ScaleGestureDetector sees every touch through
 * onInterceptTouchEvent, which never consumes events, so the child still gets its own touches.
 * onScaleBegin moves the pivot under the fingers and records the start focus and position. onScale
 * applies the scale plus a half-strength edge correction. onScaleEnd restores a centred pivot,
 * then either animates back to scale 1 or slides the content to close gaps at the edges.
 * updateBounds derives the scaled content rectangle, and each gesture step recomputes it before
 * reading it.
 */
package com.jalromex.popjam.ui.custom_views.drawing;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public final class DrawingContainer extends FrameLayout {

    /**
     * Fed every touch by onTouchEvent; its listener and the end of the resetZoom animation are the
     * only places the scale field changes.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Zoom factor mirrored onto the child's scaleX and scaleY and kept between 0.5 and 5 by
     * onScale; resetZoom sets it back to 1 only when its animation ends.
     */
    private float scale = 1.0f;
    /**
     * Child position captured in onScaleBegin after pivot compensation; onScale offsets from it
     * rather than from the current position, so panning is measured from the gesture start.
     */
    private float originX = -1.0f;
    private float originY = -1.0f;
    /**
     * Focus where the current pinch began, or the child's centred pivot after a gesture or
     * animation ends; onScale subtracts the live focus from it to pan.
     */
    private float focusX = -1.0f;
    private float focusY = -1.0f;
    /**
     * Edges of the scaled child in this container's coordinates, written only by updateBounds.
     */
    private float contentLeft, contentTop, contentRight, contentBottom;

    /**
     * Length in milliseconds of both the edge-correction and the reset animations.
     */
    private int animDuration = 100;

    private DrawingView drawingView = null;

    public DrawingView getDrawingView() {
        return drawingView;
    }

    /**
     * Must be called before the first scale gesture, because every listener callback dereferences
     * drawingView without a null check.
     */
    public void setView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    public DrawingContainer(Context context) {
        super(context);
        initScaleDetector();
    }

    /**
     * Limits v to the closed range lo to hi; for example, clamp(6, 0.5, 5) gives 5.
     */
    private float clamp(float v, float lo, float hi) {
        if (v < lo) {
            return lo;
        } else if (v > hi) {
            return hi;
        }
        return v;
    }

    public DrawingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector();
    }

    public DrawingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleDetector();
    }

    /**
     * Slides the child by the given offset with deceleration. When the animation finishes, the
     * pivot is recentred, the focus is reset to that pivot and the bounds are recomputed, so the
     * next gesture starts from the final position.
     */
    private void animateTranslation(final float deltaX, final float deltaY) {
        drawingView
                .animate()
                .setDuration(animDuration)
                .setInterpolator(new DecelerateInterpolator())
                .x(drawingView.getX() + deltaX)
                .y(drawingView.getY() + deltaY)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        drawingView.setPivotX(getWidth() / 2);
                        drawingView.setPivotY(getHeight() / 2);
                        focusX = drawingView.getPivotX();
                        focusY = drawingView.getPivotY();
                        updateBounds();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * Derives where the scaled child sits, assuming it has this container's size; scaling about
     * pivot p maps child x 0 to x + p - p*scale. With width 1000, scale 2, pivot 200 and x 0,
     * modifiedWidth is 2000 and the offset is (200-500)*2 = -600. So left = 200 - 1000 + 600 =
     * -200 and right = 1800, matching 200 + (1000-200)*2.
     */
    private void updateBounds() {
        float modifiedWidth = getWidth() * scale;
        float modifiedHeight = getHeight() * scale;

        float modifiedPivotOffsetX = (drawingView.getPivotX() - (getWidth() / 2)) * scale;
        float modifiedPivotOffsetY = (drawingView.getPivotY() - (getHeight() / 2)) * scale;

        contentLeft = (drawingView.getPivotX() + drawingView.getX()) - (modifiedWidth / 2.0f) - modifiedPivotOffsetX;
        contentRight = (drawingView.getPivotX() + drawingView.getX()) + (modifiedWidth / 2.0f) - modifiedPivotOffsetX;

        contentTop = (drawingView.getPivotY() + drawingView.getY()) - (modifiedHeight / 2.0f) - modifiedPivotOffsetY;
        contentBottom = (drawingView.getPivotY() + drawingView.getY()) + (modifiedHeight / 2.0f) - modifiedPivotOffsetY;
    }

    private void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Does nothing unless the controller state allows zoom or gestures, but still
                // returns true so the detector keeps tracking.
                if (drawingView.getDrawingViewController().getState().isZoomEnabled() || drawingView.getDrawingViewController().getState().isGestureEnabled()) {
                    // The factor applies per event, so multiplying accumulates the pinch; clamping
                    // after each step keeps it within 0.5 to 5, so 4.8 times 1.1 becomes 5.
                    scale *= detector.getScaleFactor();
                    scale = clamp(scale, 0.5f, 5.0f);
                    drawingView.setScaleX(scale);
                    drawingView.setScaleY(scale);

                    // Scroll to the current focal point
                    float focalDeltaX = focusX - detector.getFocusX();
                    float focalDeltaY = focusY - detector.getFocusY();

                    // The child moves by as much as the focus has moved since the gesture began; a
                    // focus that started at 300 and is now at 340 gives focalDeltaX -40 and x =
                    // originX + 40.
                    drawingView.setX(originX - focalDeltaX);
                    drawingView.setY(originY - focalDeltaY);

                    // Update content boundaries
                    updateBounds();

                    // Emulate clamp functionality
                    float deltaX = 0, deltaY = 0;
                    // Each edge that has come inside the container pulls the child back by half
                    // the gap on every event, so the content resists rather than stops;
                    // contentLeft 100 gives deltaX -50. When the content is narrower than the
                    // container, both halves add together.
                    if (contentLeft > 0) {
                        deltaX = 0 - contentLeft / 2.0f;
                    }
                    if (contentRight < getWidth()) {
                        deltaX += (getWidth() - contentRight) / 2.0f;
                    }
                    if (contentTop > 0) {
                        deltaY = 0 - contentTop / 2.0f;
                    }
                    if (contentBottom < getHeight()) {
                        deltaY += (getHeight() - contentBottom) / 2.0f;
                    }

                    drawingView.setX(drawingView.getX() + deltaX);
                    drawingView.setY(drawingView.getY() + deltaY);
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Moves the pivot to the point under the fingers, at the same fraction of the
                // unscaled view as the focus is of the scaled content, so the pinch zooms around
                // that point.
                if (drawingView.getDrawingViewController().getState().isZoomEnabled() || drawingView.getDrawingViewController().getState().isGestureEnabled()) {
                    updateBounds();
                    float width = contentRight - contentLeft;
                    float height = contentBottom - contentTop;

                    // For example, content from -200 to 1800 with the focus at 300 gives 0.25, so
                    // a container width of 1000 puts the pivot at 250.
                    float percentOffsetX = (detector.getFocusX() - contentLeft) / width;
                    float percentOffsetY = (detector.getFocusY() - contentTop) / height;

                    float customX = getWidth() * percentOffsetX;
                    float customY = getHeight() * percentOffsetY;

                    float originalPivotX = drawingView.getPivotX();
                    float originalPivotY = drawingView.getPivotY();
                    float originalX = drawingView.getX();
                    float originalY = drawingView.getY();
                    drawingView.setPivotX(customX);
                    drawingView.setPivotY(customY);
                    // Changing the pivot by d shifts the drawn image by d times (1 - scale), so
                    // moving x by d times (scale - 1) keeps the content visually still; at scale 1
                    // no shift is needed.
                    drawingView.setX(originalX + (drawingView.getPivotX() - originalPivotX) * (scale - 1.0f));
                    drawingView.setY(originalY + (drawingView.getPivotY() - originalPivotY) * (scale - 1.0f));
                    drawingView.setX(originalX + (drawingView.getPivotX() - originalPivotX) * (scale - 1.0f));
                    drawingView.setY(originalY + (drawingView.getPivotY() - originalPivotY) * (scale - 1.0f));

                    // Set the current focal point
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();

                    // Save the current state
                    originX = drawingView.getX();
                    originY = drawingView.getY();

                    // Update content boundaries
                    updateBounds();
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (drawingView.getDrawingViewController().getState().isZoomEnabled() || drawingView.getDrawingViewController().getState().isGestureEnabled()) {

                    // Puts the pivot back at the centre with the same compensation as
                    // onScaleBegin, so the content does not jump and later animations work from a
                    // centred pivot.
                    float originalPivotX = drawingView.getPivotX();
                    float originalPivotY = drawingView.getPivotY();
                    float originalX = drawingView.getX();
                    float originalY = drawingView.getY();

                    drawingView.setPivotX(getWidth() / 2);
                    drawingView.setPivotY(getHeight() / 2);
                    drawingView.setX(originalX + (drawingView.getPivotX() - originalPivotX) * (scale - 1.0f));
                    drawingView.setY(originalY + (drawingView.getPivotY() - originalPivotY) * (scale - 1.0f));

                    focusX = drawingView.getPivotX();
                    focusY = drawingView.getPivotY();

                    updateBounds();

                    // A zoom below 1 is not kept: the child animates back to scale 1 at position
                    // 0,0.
                    if (scale < 1.0f) {
                        resetZoom();
                    } else {
                        // Emulate clamp functionality
                        float deltaX = 0, deltaY = 0;
                        // Unlike onScale, this closes the whole gap and corrects only one side per
                        // axis, left before right and top before bottom; contentLeft 120 gives
                        // deltaX -120, which animateTranslation then animates.
                        if (contentLeft > 0) {
                            deltaX = 0 - contentLeft;
                        } else if (contentRight < getWidth()) {
                            deltaX = getWidth() - contentRight;
                        }
                        if (contentTop > 0) {
                            deltaY = 0 - contentTop;
                        } else if (contentBottom < getHeight()) {
                            deltaY = getHeight() - contentBottom;
                        }

                        // No animation starts when no edge of the content lies inside the
                        // container.
                        if (deltaX != 0 || deltaY != 0) {
                            animateTranslation(deltaX, deltaY);
                        }
                    }

                    // Bounds are refreshed now; each animation refreshes them again when it
                    // finishes.
                    updateBounds();
                }

            }


        });

        // Turns off double-tap-and-drag zoom, so only a two-finger pinch starts scaling.
        scaleDetector.setQuickScaleEnabled(false);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Measures as a square of the smaller requested size; a 1080 by 900 offer becomes 900 by
        // 900.
        if (width > height) {
            width = height;
        }
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event, including those headed for the child, passes through the scale detector
        // here; returning false leaves them with the child, so drawing and tapping keep working.
        onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return false;
    }

    /**
     * Animates the child back to scale 1 at position 0,0. The scale field, pivot and focus are
     * updated only when the animation ends, so a pinch that starts during it begins from the old
     * scale.
     */
    public void resetZoom() {
        drawingView
                .animate()
                .setDuration(animDuration)
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1.0f)
                .scaleY(1.0f)
                .x(0.0f)
                .y(0.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scale = 1.0f;
                        drawingView.setX(0.0f);
                        drawingView.setY(0.0f);
                        drawingView.setPivotX(getWidth() / 2);
                        drawingView.setPivotY(getHeight() / 2);
                        focusX = drawingView.getPivotX();
                        focusY = drawingView.getPivotY();
                        updateBounds();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


}
