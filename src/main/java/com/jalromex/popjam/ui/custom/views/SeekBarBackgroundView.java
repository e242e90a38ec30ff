/*
 * Paints a seek bar track as a shape with rounded ends, filled with a horizontal gradient.
 * updateGradient picks one of three fills: plain white in eraser mode, a gradient from the start
 * colour to the end colour, or a seven-stop preset. The setters store state, rebuild the gradient
 * and invalidate. onMeasure and onDraw rebuild it as well, because its length is the current
 * width, which is 0 when init first builds it. A checker pattern is drawn under the fill whenever
 * either end colour is translucent.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

public class SeekBarBackgroundView extends View {


    /**
     * Fractions of the height: 1.0 gives an end radius of half the height, a full round end, and 0
     * gives a square end.
     */
    private float leftRadius = 0.0f;
    private float rightRadius = 0.0f;

    private Paint fillPaint;
    private Paint checkerPaint;
    private Paint borderPaint;
    private LinearGradient gradient;

    private BitmapShader checkerShader;

    private boolean usePreset = false;

    private int startColour = Color.WHITE;
    private int endColour = Color.WHITE;
    /**
     * Eraser mode takes precedence over both the preset and the two-colour gradient.
     */
    private boolean eraser = false;

    public SeekBarBackgroundView(Context context) {
        super(context);
        init();
    }

    public SeekBarBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void updateGradient() {

        if (eraser) {
            gradient = new LinearGradient(0, 0, getWidth(), 0,
                    Color.WHITE, Color.WHITE, Shader.TileMode.MIRROR);
        } else if (!usePreset) {
            gradient = new LinearGradient(0, 0, getWidth(), 0,
                    startColour, endColour, Shader.TileMode.MIRROR);
        } else {
            // In preset mode only the start colour's alpha matters: any alpha above 0 picks the
            // rainbow set, and 0 picks the fade set, whose alpha rises along the track.
            int[] presetColour = Color.alpha(startColour) > 0 ? rainbowColours : fadeColours;

            gradient = new LinearGradient(0, 0, getWidth(), 0,
                    presetColour,
                    stopPositions, Shader.TileMode.MIRROR);
        }


        fillPaint.setShader(gradient);
    }

    public void init() {
        setDrawingCacheEnabled(true);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap checker = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
        checkerShader = new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkerPaint.setShader(checkerShader);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF979797);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(1, getContext()));

        updateGradient();
    }

    /**
     * The seven colours match the seven stop positions one to one; LinearGradient requires the two
     * arrays to be the same length.
     */
    private int[] rainbowColours = new int[]{
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000,
    };

    private int[] fadeColours = new int[]{
            0x00FF0000, 0x2AFF00FF, 0x540000FF, 0x8000FFFF, 0xAA00FF00, 0xD4FFFF00, 0xFFFF0000,
    };

    /**
     * The stops are spaced at about sixths of the width.
     */
    private float[] stopPositions = new float[]{
            0.0f, 0.167f, 0.333f, 0.5f, 0.667f, 0.833f, 1.0f
    };

    /**
     * Unlike setColours, this leaves usePreset unchanged.
     */
    public void setShape(float leftRadius, float rightRadius, int startColour, int endColour) {

        this.leftRadius = leftRadius;
        this.rightRadius = rightRadius;
        this.startColour = startColour;
        this.endColour = endColour;

        updateGradient();
        invalidate();
    }

    public void setColours(int start, int end, boolean usePreset) {
        this.startColour = start;
        this.endColour = end;
        this.usePreset = usePreset;
        updateGradient();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is rebuilt on every draw, so it always spans the current width.
        updateGradient();

        // For a view 40 px tall with leftRadius 1.0 and rightRadius 0.5, lr is 20 and rr is 10.
        float lr = (getHeight() * leftRadius) / 2.0f;
        float rr = (getHeight() * rightRadius) / 2.0f;

        // Half of the 1 dp stroke is kept as an inset, so the outline's outer half stays inside
        // the left and right edges.
        float border = DensityUtils.dpToPx(1.0f, getContext()) / 2.0f;

        float leftCenterX = lr + border;
        float leftCenterY = getHeight() / 2;
        float rightCenterX = getWidth() - (rr + border);
        float rightCenterY = getHeight() / 2;


        RectF leftBounds = new RectF(
                leftCenterX - lr, leftCenterY - lr,
                leftCenterX + lr, leftCenterY + lr
        );

        RectF rightBounds = new RectF(
                rightCenterX - rr, rightCenterY - rr,
                rightCenterX + rr, rightCenterY + rr
        );


        Path path = new Path();

        // The left arc runs from the bottom, round the left, to the top; a line goes to the right
        // arc, which runs from the top, round the right, to the bottom; a final line runs back
        // along the bottom. addArc starts a new contour each time, so the outline is two pieces
        // that the fill closes separately.
        path.addArc(leftBounds, 90, 180);
        path.lineTo(rightCenterX, rightBounds.top);
        path.addArc(rightBounds, 270, 180);
        path.lineTo(leftCenterX, leftBounds.bottom);


        // The checker is tested against the stored colours even in preset and eraser modes.
        if (Color.alpha(startColour) < 255 || Color.alpha(endColour) < 255) {
            canvas.drawPath(path, checkerPaint);
        }
        // The fill is drawn after the border and covers its inner half.
        canvas.drawPath(path, borderPaint);
        canvas.drawPath(path, fillPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updateGradient();
    }

    public void setEraser(boolean isEraser) {
        this.eraser = isEraser;
        updateGradient();
        invalidate();
    }
}
