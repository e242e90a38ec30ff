/*
 * Draws a round preview of the current brush: a gray outline plus a centered circle whose radius
 * grows with a size ratio. The circle is filled with an opaque color, a repeating bitmap pattern,
 * or white in eraser mode. setColor, setSizeRatio and setEraser each store their value and call
 * invalidate, so onDraw reads all three on the next pass. Call order does not matter, because
 * onDraw recomputes everything from the stored fields.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

/**
 * Circle preview of the brush with the selected brush size, pattern and color.
 */
public class StrokePreviewView extends View {

    private Paint fillPaint;
    private Paint borderPaint;
    private Paint patternPaint;
    /**
     * Fraction of the available radius range, normally 0 to 1 as computed by setSizeRatio. init
     * starts it at 0.2.
     */
    private float sizeRatio;
    private int color;
    private BitmapShader patternShader;
    private boolean usePattern = false;
    private boolean eraser = false;

    public StrokePreviewView(Context context) {
        super(context);
        init();
    }

    public StrokePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        this.setDrawingCacheEnabled(true);
        sizeRatio = 0.2f;
        color = Color.BLACK;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xff979797);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(1f, getContext()));

        Bitmap bitmap = BitmapFactory
                .decodeResource(getResources(), R.drawable.rainbow_button);
        // REPEAT on both axes tiles the bitmap across the whole circle instead of clamping its
        // edge pixels.
        patternShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        patternPaint.setShader(patternShader);
    }

    public void setColor(int color, boolean usePattern) {
        // Alpha is forced to 255 so the preview is always opaque, for example 0x80FF0000 becomes
        // 0xFFFF0000.
        this.color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        this.usePattern = usePattern;
        invalidate();
    }

    public void setSizeRatio(float progress, float maxProgress) {
        // This is float division, so a maxProgress of 0 gives Infinity, or NaN when progress is
        // also 0, rather than an exception.
        this.sizeRatio = progress / maxProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because getWidth()/2 is integer division, an odd width 201 uses 100. For width 200,
        // circleLeft is 10 and circleRight is 90, so circleWidth is 80. A ratio of 0.5 then gives
        // a radius of 10 + 40 = 50.
        float circleLeft = (canvas.getWidth() / 2) * 0.1f;
        float circleRight = (canvas.getWidth() / 2) * 0.9f;
        float circleWidth = circleRight - circleLeft;
        float left = canvas.getWidth() / 2;
        float top = canvas.getHeight() / 2;
        float radius = circleLeft + (sizeRatio * circleWidth);
        if (eraser) {
            fillPaint.setColor(Color.WHITE);
        } else {
            fillPaint.setColor(color);
        }

        // The outline is drawn first, so the fill drawn next covers the inner half of its stroke.
        canvas.drawCircle(left, top, radius, borderPaint);
        // Eraser mode wins over the pattern. The fill paint was already set to white above.
        if (usePattern && !eraser) {
            canvas.drawCircle(left, top, radius, patternPaint);
        } else {
            canvas.drawCircle(left, top, radius, fillPaint);
        }
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
        invalidate();
    }
}
