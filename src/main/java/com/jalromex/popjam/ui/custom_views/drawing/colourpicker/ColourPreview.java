package com.jalromex.popjam.ui.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colour preview showing the palette colour and the preview colour side by side
 */
public class ColourPreview extends View {
    private int paletteColour = 100;        // The left colour
    private int previewColour = 100;        // The right colour
    private Paint paletteColourPaint;       // Paint used to draw before colour
    private Paint previewColourPaint;       // Paint used to draw after colour
    private Paint rainbowPaint;             // Paint used to draw rainbow colour
    private RectF previewBounds;            // Bounds used for left colour
    private RectF paletteBounds;            // Bounds just left of the centre (not drawn)
    private RectF rightBounds;              // Bounds used for right colour
    private RectF rainbowBounds;            // Square inner edge of the right colour
    private LinearGradient rainbowGradient; // The rainbow gradient
    private boolean rainbowBrush = false;   // Display rainbow brush instead of palette

    /**
     * Create instance
     *
     * @param context Context for view
     */
    public ColourPreview(Context context) {
        super(context);
        previewBounds = new RectF(0, 0, 0, 0);
        rightBounds = new RectF(0, 0, 0, 0);
        paletteBounds = new RectF(0, 0, 0, 0);
        rainbowBounds = new RectF(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Create instance
     *
     * @param context Context for view
     * @param attrs AttributeSet for view
     */
    public ColourPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewBounds = new RectF(0, 0, 0, 0);
        rightBounds = new RectF(0, 0, 0, 0);
        paletteBounds = new RectF(0, 0, 0, 0);
        rainbowBounds = new RectF(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Create instance
     *
     * @param context Context for view
     * @param attrs AttributeSet for view
     * @param defStyle Style
     */
    public ColourPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        previewBounds = new RectF(0, 0, 0, 0);
        rightBounds = new RectF(0, 0, 0, 0);
        paletteBounds = new RectF(0, 0, 0, 0);
        rainbowBounds = new RectF(0, 0, 0, 0);
        initPaints();
    }

    /**
     * Initialise Paint objects. This pre-creates objects to prevent any creations occurring
     * during onDraw
     */
    private void initPaints() {
        paletteColourPaint = new Paint();
        paletteColourPaint.setStyle(Paint.Style.FILL);
        previewColourPaint = new Paint();
        previewColourPaint.setStyle(Paint.Style.FILL);
        rainbowPaint = new Paint();
        rainbowPaint.setStyle(Paint.Style.FILL);
        // At construction getWidth() is 0. The gradient is rebuilt in onMeasure and on every
        // rainbow draw.
        updateRainbow();
        updateColours();
    }

    /**
     * Update the rainbow gradient
     */
    void updateRainbow() {
        // The rainbow spans only the left half, 0..width/2. CLAMP repeats red past its end. Stops
        // sit at roughly sixths.
        rainbowGradient = new LinearGradient(
            0, 0, getWidth()/2, 0,
            new int[] { Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED },
            new float[] { 0.0f, 0.167f, 0.333f, 0.5f, 0.667f, 0.833f, 1.0f },
            Shader.TileMode.CLAMP
        );
        rainbowPaint.setShader(rainbowGradient);
    }

    /**
     * Update colour paint objects
     */
    void updateColours() {
        paletteColourPaint.setColor(paletteColour);
        previewColourPaint.setColor(previewColour);
    }

    /**
     * Draw the component
     *
     * @param canvas Canvas to be drawn on
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is integer division before conversion to float. For example, height 50 gives a
        // padding and corner radius of 5.
        float padding = getHeight()/10;
        // The left shape extends padding pixels past the middle. Its rounded right corners are
        // then covered by the right half, which is drawn after it.
        previewBounds.right = (getWidth()/2) + padding;
        previewBounds.bottom = getHeight();

        rightBounds.left = getWidth()/2;
        rightBounds.right = getWidth();
        rightBounds.bottom = getHeight();

        paletteBounds.right = getWidth()/2;
        paletteBounds.left = paletteBounds.right - 100;
        paletteBounds.bottom = getHeight();

        // This is a square-cornered 100-pixel strip starting at the middle. Drawn last in the
        // preview colour, it fills the right half's rounded left corners, so the two colours meet
        // in a straight vertical line. The 100 is raw pixels, not dp.
        rainbowBounds.left = getWidth()/2;
        rainbowBounds.right = rainbowBounds.left + 100;
        rainbowBounds.bottom = getHeight();

        // The rainbow is rebuilt each draw in this mode, so it follows the current width.
        if (rainbowBrush) {
            updateRainbow();
            canvas.drawRoundRect(previewBounds, padding, padding, rainbowPaint);
        } else {
            canvas.drawRoundRect(previewBounds, padding, padding, paletteColourPaint);
        }
        canvas.drawRoundRect(rightBounds, padding, padding, previewColourPaint);
        canvas.drawRect(rainbowBounds, previewColourPaint);
    }

    /**
     * Called to determine the view sizing when rendering and animating.
     *
     * @param widthMeasureSpec  Horizontal Space requirements as imposed by the parent.
     * @param heightMeasureSpec Vertical Space requirements as imposed by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These bounds are all recomputed in onDraw from the current size before use.
        previewBounds.right = getWidth()/2;
        previewBounds.bottom = getHeight();

        rightBounds.left = getWidth()/2;
        rightBounds.right = getWidth();
        rightBounds.bottom = getHeight();

        paletteBounds.right = getWidth()/2;
        paletteBounds.left = paletteBounds.right - 100;
        paletteBounds.bottom = getHeight();

        rainbowBounds.left = getWidth()/2;
        rainbowBounds.right = rainbowBounds.left + 100;
        rainbowBounds.bottom = getHeight();

        updateRainbow();
    }

    /**
     * Set the colour for left blob
     *
     * @param paletteColour New colour
     */
    public void setPaletteColour(int paletteColour) {
        this.paletteColour = paletteColour;
        updateColours();
        invalidate();
    }

    /**
     * Set the colour for right blob
     *
     * @param previewColour New colour
     */
    public void setPreviewColour(int previewColour) {
        this.previewColour = previewColour;
        updateColours();
        invalidate();
    }

    /**
     * Indicate whether the rainbow is shown instead of the palette colour
     * @param rainbowBrush Whether using rainbow
     */
    public void setRainbowBrush(boolean rainbowBrush) {
        // This invalidates the view. The change appears on the next draw.
        this.rainbowBrush = rainbowBrush;
        invalidate();
    }
}
