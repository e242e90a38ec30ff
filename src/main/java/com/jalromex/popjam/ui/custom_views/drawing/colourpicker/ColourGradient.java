package com.jalromex.popjam.ui.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

import drawing.GradientListener;

/**
 * A Gradient from black to selected colour
 *
 */
public class ColourGradient extends View {
    /**
     * The starting value is an int colour. The gradient and indicator are rebuilt from it whenever
     * setColour is called.
     */
    private int colour = 100;       // The colour to display
    private Paint gradientPaint;    // Paint used to draw the gradient
    private Paint indicatorPaint;   // Paint used to draw the indicator circle, and set current colour scalar
    private RectF bounds;           // Drawing bounds
    private Bitmap selectorBitmap;  // Bitmap used for the selector
    private Rect bitmapSrcRect;     // Bitmap source for drawing the selector bitmap
    private Rect selectorRect;      // Canvas rect used for drawing the selector
    private float margin = 0.1f;    // % from ends of view that gradient should start / end
    /**
     * The indicator starts at the bright end of the usable range. With margin 0.1 that is 0.9,
     * which updateColour maps to full brightness.
     */
    private float position = 1.0f-margin;   // Indicator position along gradient
    private GradientListener listener = null;   // listener for selected colour changes

    float selectorSizeDp = 36;
    float selectorRadiusDp = 10;
    /**
     * Field initialisers run after the View super constructor returns, so getContext() is already
     * available here.
     */
    float selectorWidth = DensityUtils.dpToPx(selectorSizeDp, getContext());
    float selectorRadius = DensityUtils.dpToPx(selectorRadiusDp, getContext());

    /**
     * Create instance
     *
     * @param context Context for view
     */
    public ColourGradient(Context context) {
        super(context);
        bounds = new RectF(0, 0, 0, 0);
        bitmapSrcRect = new Rect(0, 0, 0, 0);
        selectorRect = new Rect(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Create instance
     *
     * @param context Context for view
     * @param attrs AttributeSet for view
     */
    public ColourGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF(0, 0, 0, 0);
        bitmapSrcRect = new Rect(0, 0, 0, 0);
        selectorRect = new Rect(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Create instance
     *
     * @param context Context for view
     * @param attrs AttributeSet for view
     * @param defStyle Style
     */
    public ColourGradient(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bounds = new RectF(0, 0, 0, 0);
        bitmapSrcRect = new Rect(0, 0, 0, 0);
        selectorRect = new Rect(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Listener to listen for changed colour
     *
     * @param listener Listener to be notified of colour changes
     */
    public void setGradientListener(GradientListener listener) {
        this.listener = listener;
    }

    /**
     * Update the gradient image
     *
     * @param width Width for gradient
     */
    private void updateGradient(float width) {
        // The stops hold flat black over the first margin and flat colour over the last margin,
        // with a ramp in between. For width 500 and margin 0.1: black over 0-50, ramp over 50-450,
        // colour over 450-500. This matches the clamped touch range, so the indicator never sits
        // on a flat part.
        Shader shader = new LinearGradient(
            0, 0, width, 0,
            new int[] { Color.BLACK, Color.BLACK, colour, colour },
            new float[] { 0.0f, margin, 1.0f-margin, 1.0f },
            Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(shader);
    }

    /**
     * Initialise Paint objects. This pre-creates objects to prevent any creations occurring
     * during onDraw
     */
    private void initPaints() {
        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.RED);

        // Each constructor creates bitmapSrcRect before calling this method. The source rect
        // covers the whole selector bitmap.
        selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2);
        bitmapSrcRect.right = selectorBitmap.getWidth();
        bitmapSrcRect.bottom = selectorBitmap.getHeight();

    }

    /**
     * Set the colour of the view
     *
     * @param colour Color to be displayed
     */
    public void setColour(int colour) {
        this.colour = colour;
        // Before layout getWidth() is 0. onMeasure rebuilds the shader once a width is known.
        updateGradient(getWidth());
        indicatorPaint.setColor(this.colour);
        updateColour();
    }

    /**
     * Draw the view on the canvas
     *
     * @param canvas Canvas to be drawn on
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        // The centre is truncated to a whole pixel. For example, width 500 at position 0.9 gives
        // 450.
        float center = (int)(Math.floor(getWidth() * position));


        // This is a square of selectorWidth pixels centred on the indicator, vertically centred in
        // the view.
        selectorRect.left = (int) (center - selectorWidth/2);
        selectorRect.top = (int) (getHeight()/2  - selectorWidth/2);
        selectorRect.right = (int) (center + selectorWidth/2);
        selectorRect.bottom = (int) (getHeight()/2 + selectorWidth/2);

        // getHeight()/10 is integer division before it becomes a float. For example, height 45
        // gives a radius of 4.
        float roundRadius = getHeight()/10;
        canvas.drawRoundRect(bounds, roundRadius, roundRadius, gradientPaint);
        canvas.drawBitmap(selectorBitmap, bitmapSrcRect, selectorRect, indicatorPaint);
        // The circle is drawn after the bitmap so it sits on top, filled with the scaled colour.
        canvas.drawCircle((int)(Math.floor(getWidth() * position)), getHeight()/2, selectorRadius, indicatorPaint);
    }

    /**
     * Used to determine the view sizing when rendering and animating.
     *
     * @param widthMeasureSpec  Horizontal Space requirements as imposed by the parent.
     * @param heightMeasureSpec Vertical Space requirements as imposed by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        // This uses the measured width, because getWidth() may still hold the size from the
        // previous layout.
        updateGradient(getMeasuredWidth());
        invalidate();
    }

    /**
     * Update the colour indicator to a new position
     */
    private void updateColour() {
        // This maps position from [margin, 1-margin] onto 0..1. With margin 0.1, position 0.5
        // gives 0.5 and position 0.9 gives 1.
        float brightness = (position - margin)/(1.0f - margin*2);
        // Alpha is forced opaque. Each channel is scaled and truncated, so 200 at brightness 0.5
        // becomes 100.
        int newColour = Color.argb(255, (int) (Color.red(colour)* brightness), (int) (Color.green(colour)* brightness), (int) (Color.blue(colour)* brightness));
        if (listener != null)
            listener.onColourChanged(newColour);
        indicatorPaint.setColor(newColour);
        invalidate();
    }

    /**
     * Called when touch events occur on the view. This allows the user to interact with the colour
     * indicator
     *
     * @param event Motion event data
     * @return Whether the event should be consumed or not
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action except UP moves the indicator, including DOWN and MOVE. Returning true
        // keeps the rest of the gesture coming to this view.
        if(event.getAction() != MotionEvent.ACTION_UP) {
            float xNorm = event.getX()/(float) getWidth();
            // The clamp keeps the indicator inside the gradient's ramp, so brightness stays within
            // 0..1.
            if (xNorm < margin)
                xNorm = margin;
            else if (xNorm > 1.0f - margin)
                xNorm = 1.0f - margin;
            position = xNorm;
            updateColour();
        }

        return true;
    }

    /**
     * Called to indicate the position the indicator should be drawn at
     *
     * @param pos Normalised position (0..1) final position should fill the gradient
     */
    public void setPos(float pos) {
        // This maps 0..1 onto margin..1-margin. For example, 0 gives 0.1 and 1 gives 0.9. Values
        // outside 0..1 are not clamped.
        position = margin + pos*(1.0f - margin*2);
        updateColour();
    }
}
