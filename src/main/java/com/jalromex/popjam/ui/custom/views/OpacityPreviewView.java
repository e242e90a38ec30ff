/*
 * Previews a drawing colour as a circle filled with a checker pattern, with either the chosen
 * colour or a rainbow texture drawn on top, and a thin grey border. The RGB and the alpha are set
 * separately, by setPreviewColour and setOpacity, and both go into one stored colour that onDraw
 * applies to the colour paint. Each setter invalidates the view, so the preview redraws after
 * every change.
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
 * Shows a circle of the chosen colour and opacity over a checker background
 */
public class OpacityPreviewView extends View {


    private Paint colourPaint;
    private Paint checkerPaint;
    private Paint borderPaint;

    private BitmapShader checkerShader;
    private Paint rainbowPaint;
    private BitmapShader rainbowShader;

    /**
     * Holds the RGB from setPreviewColour and the alpha from setOpacity, and each setter keeps the
     * other's part. It starts at 0, so the colour is fully transparent until setOpacity is called.
     */
    private int colour;
    private boolean useRainbow = false;

    public OpacityPreviewView(Context context) {
        super(context);
        init();
    }

    public OpacityPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OpacityPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        setDrawingCacheEnabled(true);
        colourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colourPaint.setColor(Color.BLACK);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF979797);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(1, getContext()));

        // Both bitmaps are tiled with REPEAT, so their texture covers a circle of any size.
        Bitmap checker = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
        checkerShader = new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkerPaint.setShader(checkerShader);

        Bitmap rainbow = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow_button);
        rainbowShader = new BitmapShader(rainbow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rainbowPaint.setShader(rainbowShader);

    }


    public void setPreviewColour(int colour, boolean isRainbow) {
        // Keeps the current alpha and takes only the RGB of the argument, so any alpha the
        // argument carries is dropped.
        this.colour = Color.argb(Color.alpha(this.colour), Color.red(colour), Color.green(colour), Color.blue(colour));
        this.useRainbow = isRainbow;
        invalidate();
    }

    public void setOpacity(float opacity) {
        // Opacity is a fraction: 0.5 gives alpha (int) (0.5 * 255) = 127, and 1.0 gives 255.
        this.colour = Color.argb((int) (opacity * 255), Color.red(colour), Color.green(colour), Color.blue(colour));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = canvas.getWidth() / 2;
        float y = canvas.getHeight() / 2;
        // The radius is 1 dp less than the width, halved. The 1 dp border is stroked on its centre
        // line, so its outer half ends exactly at the view's edge. Only the width is used, so the
        // view should be at least as tall as it is wide.
        float radius = (canvas.getWidth() - DensityUtils.dpToPx(1, getContext())) / 2.0f;


        colourPaint.setColor(colour);

        // The border, then the checker, then the colour are drawn in this order: the fill covers
        // the inner half of the border, and the checker shows through only as far as the colour's
        // alpha allows. The rainbow branch ignores the chosen colour and opacity.
        canvas.drawCircle(x, y, radius, borderPaint);
        canvas.drawCircle(x, y, radius, checkerPaint);

        if (useRainbow) {
            canvas.drawCircle(x, y, radius, rainbowPaint);
        } else {
            canvas.drawCircle(x, y, radius, colourPaint);
        }

    }


}
