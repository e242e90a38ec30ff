package com.jalromex.popjam.ui.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

import drawing.ColourListener;

/**
 * Colour picker wheel
 *
 */
public class ColourWheel extends View {
    boolean selecting = false;      // Is currently selecting something
    float selectorSizeDp = 36;      // Size of touch area
    float halfSizeDp = selectorSizeDp/2;
    /**
     * Field initialisers run after the super constructor, so getContext() is valid here. Half of
     * the 36dp selector is the inset between the view edge and the wheel rim, which keeps the
     * selector inside the view at full saturation.
     */
    float halfSizePx = DensityUtils.dpToPx(halfSizeDp, getContext());
    float selectorRadiusDp = 10;    // Size of selector circle
    float selectorSize = DensityUtils.dpToPx(selectorSizeDp, getContext());
    float selectorRadius = DensityUtils.dpToPx(selectorRadiusDp, getContext());

    private SweepGradient sweepGradient;        // Gradient for wheel
    private RadialGradient radialGradient;      // White to transparent
    private Paint sweepPaint;                   // Paint object for sweepGradient
    private Paint radialPaint;                  // Paint object for radialGradient
    private Paint selectedColourPaint;          // Paint for the selected colour
    private Paint darknessPaint;                // Paint for darkness scalar
    private Bitmap selectorBitmap;              // Selector image
    private Rect bitmapSrcRect;                 // Selector image area
    private Rect selectorRect;                  // Drawing rectangle for selector
    private Rect wheelBounds;                   // Bounds for wheel

    private float hue = 0;                      // Selected wheel hue
    private float saturation = 0;               // Selected wheel saturation
    private float darkness = 0;
    /**
     * The order red, yellow, green, cyan, blue, magenta follows increasing HSV hue. SweepGradient
     * starts at the positive x axis and, with y pointing down, runs clockwise on screen. atan2(dy,
     * dx) in onTouchEvent does the same, so the drawn hue matches the picked hue.
     */
    private int[] sweepColours = {
        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };
    private float[] sweepPositions = {
        0.0f, 0.167f, 0.333f, 0.5f, 0.667f, 0.833f, 1.0f
    };
    /**
     * Opaque white fading to transparent white lowers apparent saturation towards the centre,
     * matching saturation = distance / radius.
     */
    private int[] radialColours = {
            Color.WHITE, 0x00FFFFFF
    };
    private float[] radialPositions = {
        0.0f, 1.0f
    };

    private ColourListener listener = null;

    /**
     * Create ColourWheel instance
     *
     * @param context Context for component
     */
    public ColourWheel(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Create ColourWheel instance
     *
     * @param context Context for component
     * @param attrs AttributeSet for component
     */
    public ColourWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Create ColourWheel instance
     *
     * @param context Context for component
     * @param attrs AttributeSet for component
     * @param defStyle Style for component
     */
    public ColourWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Initialise the gradients
     */
    private void updateGradients(int w, int h) {
        float xc = w/2;
        float yc = h/2;
        sweepGradient = new SweepGradient(
            xc,
            yc,
            sweepColours,
            sweepPositions
        );

        // The fade radius matches the drawn wheel radius, which is inset by halfSizePx, so no
        // white remains at the rim.
        radialGradient = new RadialGradient(
            xc,
            yc,
            Math.max(xc - halfSizePx, 1f),
            radialColours,
            radialPositions, Shader.TileMode.CLAMP
        );

        // The paints are created here, not in initPaints. onDraw relies on onMeasure having run
        // first, which is the normal layout order.
        sweepPaint = new Paint();
        sweepPaint.setShader(sweepGradient);

        radialPaint = new Paint();
        radialPaint.setShader(radialGradient);
    }

    /**
     * Initialise Paint objects
     */
    private void initPaints() {
        wheelBounds = new Rect(0, 0, 0, 0);

        selectedColourPaint = new Paint();
        selectedColourPaint.setStyle(Paint.Style.FILL);

        darknessPaint = new Paint();
        // 0x0 makes the paint transparent black. setDarkness only changes the alpha and keeps RGB
        // at 0, so this overlay only darkens.
        darknessPaint.setColor(0x0);

        selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2);
        bitmapSrcRect = new Rect(0, 0, 0, 0);
        bitmapSrcRect.right = selectorBitmap.getWidth();
        bitmapSrcRect.bottom = selectorBitmap.getHeight();
        selectorRect = new Rect(0, 0, 0, 0);

        invalidate();
    }

    /**
     * Get xy of touch target
     * @return float[2] x,y of focus
     */
    private float[] getSelectorXY() {
        // This is the same inset radius used for drawing and touch. Hue is in degrees from the
        // positive x axis, and saturation is the fraction of the radius.
        float radius = (getWidth()/2 - halfSizePx);
        float xc = getWidth()/2;
        float yc = getHeight()/2;

        float x = xc + radius*saturation*(float)Math.cos(Math.toRadians(hue));
        float y = yc + radius*saturation*(float)Math.sin(Math.toRadians(hue));
        return new float[]{x, y};
    }

    /**
     * Set the selected hue
     *
     * @param hue110 Float 0..360 hue
     * @param sat Saturation
     */
    public void setHueSaturation(float hue110, float sat) {
        hue = hue110;
        saturation = sat;
        // Value is fixed at 1. Darkness is only a drawn overlay and is not part of the colour
        // given to the listener.
        int colour = Color.HSVToColor(new float[]{hue, saturation, 1});
        selectedColourPaint.setColor(colour);
        if (colour != 0 && listener != null)
            listener.onColourSelected(colour);
        invalidate();
    }

    /**
     * On draw call
     *
     * @param canvas Canvas to be drawn on
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float[] xy = getSelectorXY();
        float x = xy[0];
        float y = xy[1];

        selectorRect.left = (int) (x - (selectorSize/2));
        selectorRect.top = (int) (y - (selectorSize/2));
        selectorRect.right = (int) (x + (selectorSize/2));
        selectorRect.bottom = (int) (y + (selectorSize/2));

        // The bounds are updated only here. onTouchEvent takes its centre and radius from them, so
        // touches use the size of the last draw.
        wheelBounds.right = canvas.getWidth();
        wheelBounds.bottom = canvas.getHeight();
        float radius = (float) (canvas.getWidth()/2 - halfSizePx);
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, radius, sweepPaint);
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, radius, radialPaint);
        // The darkness overlay is drawn after the sweep and white layers so it darkens both.
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, radius, darknessPaint);

        canvas.drawBitmap(selectorBitmap, bitmapSrcRect, selectorRect, selectedColourPaint);
        canvas.drawCircle(x, y, selectorRadius, selectedColourPaint);
        // The same overlay is drawn over the selector dot, so the dot matches the darkened wheel.
        canvas.drawCircle(x, y, selectorRadius, darknessPaint);
        super.onDraw(canvas);
    }

    /**
     * Used to determine the view sizing when rendering and animating.
     *
     * @param widthMeasureSpec  Horizontal Space requirements as imposed by the parent.
     * @param heightMeasureSpec Vertical Space requirements as imposed by the parent.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        updateGradients(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    /**
     * Called to indicate the lightness of the selected colour
     *
     * @param value Lightness 0..1
     */
    public void setDarkness(float value) {
        darkness = 1-value;
        int currentColour = darknessPaint.getColor();
        // Alpha is floor(darkness * 255). For example, value 0.75 gives darkness 0.25 and alpha
        // 63. Value 1 gives no darkening.
        darknessPaint.setColor(Color.argb((int) Math.floor(darkness * 0xFF), Color.red(currentColour), Color.green(currentColour), Color.blue(currentColour)));
        invalidate();
    }

    /**
     * Called when touch events occur on the view. Determines the colour selected by the user
     *
     * @param event Motion event data
     * @return Whether the event should be consumed or not
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action except UP picks a colour. Returning true keeps MOVE events arriving for the
        // rest of the gesture.
        if(event.getAction() != MotionEvent.ACTION_UP) {
            double x = event.getX();
            double y = event.getY();
            double cx = (wheelBounds.left + wheelBounds.right)/2;
            double cy = (wheelBounds.top + wheelBounds.bottom)/2;

            double dx = x - cx;
            double dy = y - cy;
            double dist = Math.sqrt(dx*dx + dy*dy);
            float radius = wheelBounds.width()/2 - halfSizePx;
            double angle = Math.atan2(dy, dx);

            // Touches beyond the rim are pulled onto it, so saturation never exceeds 1.
            if (dist > radius)
            {
                dist = radius;
                dx = Math.cos(angle) * dist;
                dy = Math.sin(angle) * dist;
            }

            float degrees = (float) Math.toDegrees(angle);
            // atan2 returns -180..180 degrees, and HSV needs 0..360. For example, -90 becomes 270.
            if (degrees < 0) degrees = 360+degrees;
            // This is the distance as a fraction of the rim radius. For example, 60 px at radius
            // 240 gives 0.25.
            float saturation = (float) (dist / radius);
            hue = degrees;
            this.saturation = saturation;
            int colour = Color.HSVToColor(new float[]{degrees, saturation, 1});
            selectedColourPaint.setColor(colour);

            if (colour != 0 && listener != null)
                listener.onColourSelected(colour);


            invalidate();
        }

        return true;
    }

    /**
     * onSizeChanged
     *
     * @param w Width
     * @param h Height
     * @param oldw Previous width
     * @param oldh Previous height
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);

    }

    /**
     * Listener to listen for changed colour
     *
     * @param listener Listener to be notified of colour changes
     */
    public void setListener(ColourListener listener) {
        this.listener = listener;
    }
}
