/*
 * Hosts a DrawingView and turns pinch gestures into zoom and pan by changing the child's scale,
 * pivot and position. Every touch is fed to a ScaleGestureDetector, and the child still receives
 * it. Within one pinch, onScaleBegin moves the pivot under the fingers and saves the child's
 * position and the focal point, onScale builds on those saved values, and onScaleEnd moves the
 * pivot back to the centre and snaps the content to the edges. Every step relies on contentLeft,
 * contentTop, contentRight and contentBottom, which updateBounds recomputes from the child's
 * current transform. setView must be called before the first pinch, since each callback
 * dereferences drawingView.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.jalromex.popjam.ui.custom_views.drawing.DrawingView;

public final class DrawingContainer extends FrameLayout {

    // Initialisation
    private DrawingView drawingView = null;
    /**
     * Created by every constructor through setupScaleDetector.
     */
    private ScaleGestureDetector scaleDetector;

    // Current view properties
    private float zoomScale = 1;
    /**
     * The child's position saved in onScaleBegin, used as the base for each onScale offset; -1
     * until the first pinch.
     */
    private float savedViewX = -1;
    private float savedViewY = -1;

    // Current content transforms (virtual transforms of content held in this View)
    private float contentLeft;
    /**
     * Together with contentLeft, the on-screen rectangle of the scaled child in this container's
     * coordinates.
     */
    private float contentTop;
    private float contentBottom;
    private float contentRight;
    /**
     * The focal point saved when a pinch begins. It is reset to the child's pivot after a pinch or
     * an animation ends.
     */
    private float focusX = -1;
    private float focusY = -1;

    // Animation
    private int animationDuration = 100;

    public DrawingContainer(Context context) {
        super(context);
        setupScaleDetector();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Same square rule as the camera view: the smaller spec size becomes both sides.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int size;
        if (width > height) {
            size = height;
        } else {
            size = width;
        }

        setMeasuredDimension(size, size);
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }

    /**
     * Feeds each event to the scale detector through onTouchEvent. Returning false leaves the
     * event with the child and never takes the gesture away from it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        super.onTouchEvent(ev);
        return false;
    }

    public DrawingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScaleDetector();
    }

    public DrawingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScaleDetector();
    }

    public void setView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    // Helper functions

    private void updateBounds() {

        // Calculate the current content transforms (virtual transforms of content held in this View)

        final float newScaleWidth = (getWidth() * zoomScale);
        // Worked example: a 1000x1000 container at zoom 2 with pivot x 200 and x 0 gives newScaleX
        // (200-500)*2 = -600, contentLeft 200-1000+600 = -200 and contentRight 1800. That matches
        // the pivot staying fixed while 200 px to its left doubles to 400.
        final float newScaleHeight = (getHeight() * zoomScale);
        final float newScaleX = (drawingView.getPivotX() - (getWidth() / 2)) * zoomScale;
        final float newScaleY = (drawingView.getPivotY() - (getHeight() / 2)) * zoomScale;

        contentLeft = drawingView.getPivotX() + drawingView.getX() - (newScaleWidth / 2) - newScaleX;
        contentRight = drawingView.getPivotX() + drawingView.getX() + (newScaleWidth / 2) - newScaleX;
        contentTop = drawingView.getPivotY() + drawingView.getY() - (newScaleHeight / 2) - newScaleY;
        contentBottom = drawingView.getPivotY() + drawingView.getY() + (newScaleHeight / 2) - newScaleY;
    }

    /**
     * Animates the child by dx, dy. Once the animation ends, the pivot goes back to the centre and
     * the bounds are recomputed for the new position.
     */
    private void animateTranslation(float dx, float dy) {

        drawingView
                .animate()
                .setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator())
                .x(drawingView.getX() + dx)
                .y(drawingView.getY() + dy)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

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

    /**
     * Animates the child back to scale 1 at position 0,0. zoomScale and the pivot change only when
     * the animation ends.
     */
    public void resetZoom() {

        drawingView
                .animate()
                .setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1)
                .scaleY(1)
                .x(0)
                .y(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        zoomScale = 1;

                        drawingView.setX(0);
                        drawingView.setY(0);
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

    private float clampScale(float value, float minValue, float maxValue) {

        if (value < minValue) {
            return minValue;
        } else if (value > maxValue) {
            return maxValue;
        }
        return value;
    }

    private void setupScaleDetector() {

        // Each callback acts only while the controller state allows zoom or gestures, and each
        // returns true, so the detector reports the next factor relative to this event.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                if (drawingView.getDrawingViewController().getState().isZoomEnabled() ||
                        drawingView.getDrawingViewController().getState().isGestureEnabled()) {

                    // Update the scale value

                    zoomScale *= detector.getScaleFactor();
                    // Example: zoom 4 times a factor of 1.5 is 6, clamped to 5.
                    zoomScale = clampScale(zoomScale, 0.5f, 5);

                    // Calculate the virtual focus on the drawing view

                    final float vFocusX = focusX - detector.getFocusX();
                    // The distance the fingers have moved since the pinch began. Subtracting it
                    // from the saved position pans the content along with the fingers.
                    final float vFocusY = focusY - detector.getFocusY();

                    // Apply to View

                    drawingView.setScaleX(zoomScale);
                    drawingView.setScaleY(zoomScale);

                    drawingView.setX(savedViewX - vFocusX);
                    drawingView.setY(savedViewY - vFocusY);

                    // Calculate extra offset based on latest bounds

                    updateBounds();

                    float extraTransX = 0;
                    float extraTransY = 0;

                    // Half of any gap on an edge is closed on each event, so the content resists
                    // being dragged inside the container. For example, contentLeft 40 shifts the
                    // child 20 px left.
                    if (contentLeft > 0) {
                        extraTransX = extraTransX - (contentLeft / 2);
                    }
                    if (contentRight < getWidth()) {
                        extraTransX = extraTransX + ((getWidth() - contentRight) / 2);
                    }

                    if (contentTop > 0) {
                        extraTransY = extraTransY - (contentTop / 2);
                    }
                    if (contentBottom < getHeight()) {
                        extraTransY = extraTransY + ((getHeight() - contentBottom) / 2);
                    }

                    // Apply extra translation to View

                    drawingView.setX(drawingView.getX() + extraTransX);
                    drawingView.setY(drawingView.getY() + extraTransY);
                }

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {

                if (drawingView.getDrawingViewController().getState().isZoomEnabled() ||
                        drawingView.getDrawingViewController().getState().isGestureEnabled()) {

                    float vTouchX;
                    float vTouchY;
                    float savedViewPivotX;
                    float savedViewPivotY;

                    // Calculate current content transforms based on size

                    updateBounds();

                    // Maps the focal point from the on-screen content into the child's unscaled
                    // coordinates. Example: content left -200, width 2000 and focus x 600 give
                    // 800, which is 0.4 of the content and so 400 in a 1000 px container.
                    final float contentWidth = contentRight - contentLeft;
                    final float contentHeight = contentBottom - contentTop;

                    vTouchX = detector.getFocusX() - contentLeft;
                    vTouchY = detector.getFocusY() - contentTop;

                    final float newVtx = vTouchX / contentWidth;
                    final float newVty = vTouchY / contentHeight;

                    vTouchX = getWidth() * newVtx;
                    vTouchY = getHeight() * newVty;

                    // Initialise known values

                    savedViewPivotX = drawingView.getPivotX();
                    savedViewPivotY = drawingView.getPivotY();
                    savedViewX = drawingView.getX();
                    savedViewY = drawingView.getY();

                    // Apply new pivot point
                    drawingView.setPivotX(vTouchX);
                    drawingView.setPivotY(vTouchY);

                    // Offset the difference between previous and new pivot point scaled
                    // by the current zoom scale

                    drawingView.setX(savedViewX + ((drawingView.getPivotX() - savedViewPivotX) * (zoomScale - 1)));
                    drawingView.setY(savedViewY + ((drawingView.getPivotY() - savedViewPivotY) * (zoomScale - 1)));

                    drawingView.setX(savedViewX + ((drawingView.getPivotX() - savedViewPivotX) * (zoomScale - 1)));
                    drawingView.setY(savedViewY + ((drawingView.getPivotY() - savedViewPivotY) * (zoomScale - 1)));

                    // Save the values used while scaling

                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();

                    savedViewX = drawingView.getX();
                    savedViewY = drawingView.getY();

                    // Re-calculate bounds based on new pivot point

                    updateBounds();
                }

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

                if (drawingView.getDrawingViewController().getState().isZoomEnabled() ||
                        drawingView.getDrawingViewController().getState().isGestureEnabled()) {

                    // Local copies that shadow the savedViewX and savedViewY fields. The pivot
                    // returns to the centre with the same compensation as in onScaleBegin.
                    float savedViewPivotX = drawingView.getPivotX();
                    float savedViewPivotY = drawingView.getPivotY();
                    float savedViewX = drawingView.getX();
                    float savedViewY = drawingView.getY();

                    // Apply new pivot point - allways use the view middle here.
                    drawingView.setPivotX(getWidth() / 2);
                    drawingView.setPivotY(getHeight() / 2);

                    // Offset the difference between previous and new pivot point scaled
                    // by the current zoom scale
                    drawingView.setX(savedViewX + ((drawingView.getPivotX() - savedViewPivotX) * (zoomScale - 1)));
                    drawingView.setY(savedViewY + ((drawingView.getPivotY() - savedViewPivotY) * (zoomScale - 1)));

                    focusX = drawingView.getPivotX();
                    focusY = drawingView.getPivotY();

                    // Calculate the current content transforms based on size

                    updateBounds();

                    // Reset the zoom if it is below normal size
                    if (zoomScale < 1) {

                        resetZoom();
                    } else {

                        // Re-position the drawing view within the container bounds

                        float transX = 0;
                        float transY = 0;

                        // Per axis, a gap at the left or top wins over one at the right or bottom.
                        // For example, contentLeft 30 animates the child 30 px left.
                        if (contentLeft > 0) {
                            transX = 0 - contentLeft;
                        } else if (contentRight < getWidth()) {
                            transX = getWidth() - contentRight;
                        }

                        if (contentTop > 0) {
                            transY = 0 - contentTop;
                        } else if (contentBottom < getHeight()) {
                            transY = getHeight() - contentBottom;
                        }

                        // Apply any animated shifts
                        if (transX != 0 || transY != 0) {

                            animateTranslation(transX, transY);
                        }
                    }

                    // These bounds describe the position before the animation. animateTranslation
                    // recomputes them when it ends.
                    updateBounds();
                }
            }
        });

        // Turns off the double-tap-and-drag quick scale, which the API offers only from level 19.
        if (Build.VERSION.SDK_INT >= 19) {
            scaleDetector.setQuickScaleEnabled(false);
        }
    }
}
