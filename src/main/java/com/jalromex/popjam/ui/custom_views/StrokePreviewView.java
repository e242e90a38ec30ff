/*
 * Draws a brush-size preview: a circle centred in the view with a grey outline. Its radius scales
 * with a fraction from setFraction, between 10% and 90% of half the width. The fill is an opaque
 * colour, a tiled pattern bitmap when showPattern is set, or white while erasing. Erasing
 * overrides the pattern.
 */
package com.jalromex.popjam.ui.custom_views;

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

public class StrokePreviewView extends View {

  private Paint fillPaint;
  private Paint outlinePaint;
  private Paint patternPaint;

  private float fraction;
  private int fillColor;

  private boolean showPattern = false;

  private BitmapShader patternShader;

  private boolean erasing = false;

  public StrokePreviewView(Context context) {
    super(context);
    initPaints();
  }

  public StrokePreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public StrokePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  public void initPaints() {
    setDrawingCacheEnabled(true);
    // Defaults before any setter is called: a fraction of 0.2 and a black fill.
    fraction = 0.2F;
    fillColor = Color.BLACK;
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setColor(Color.BLACK);
    outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outlinePaint.setStyle(Paint.Style.STROKE);
    outlinePaint.setColor(0xFF979797);
    outlinePaint.setStrokeWidth(DensityUtils.dpToPx(1, getContext()));

    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow_button);
    patternShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    patternPaint.setShader(patternShader);
  }

  public void setColorAndPattern(int color, boolean showPattern) {
    // Alpha is forced to 255, so the preview is always opaque whatever the alpha of the given
    // colour.
    this.fillColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
    this.showPattern = showPattern;
    invalidate();
  }

  /**
   * For example, a value of 30 and a max of 100 give 0.3. A max of 0 yields an infinite or NaN
   * fraction.
   */
  public void setFraction(float value, float max) {
    this.fraction = value / max;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The radius ranges from 10% to 90% of half the width
    float startRadius = (canvas.getWidth() / 2) * 0.1F;
    // canvas.getWidth() / 2 is integer division. For example, a width of 200 gives radii from 10
    // to 90, and a fraction of 0.5 gives 10 + 80 × 0.5 = 50.
    float endRadius = (canvas.getWidth() / 2) * 0.9F;
    float difference = endRadius - startRadius;

    float radius = startRadius + (difference * fraction);
    float centreW = canvas.getWidth() / 2;
    float centreH = canvas.getHeight() / 2;

    if (erasing) {
      fillPaint.setColor(Color.WHITE);
    } else {
      fillPaint.setColor(fillColor);
    }

    // The outline is drawn first, so the fill circle of the same radius covers its inner half.
    canvas.drawCircle(centreW, centreH, radius, outlinePaint);

    // The pattern is suppressed while erasing, so the eraser preview is always plain white.
    if (showPattern && !erasing) {
      canvas.drawCircle(centreW, centreH, radius, patternPaint);
    } else {
      canvas.drawCircle(centreW, centreH, radius, fillPaint);
    }
  }

  /**
   * Only the flag changes. The white fill is applied during the next onDraw.
   */
  public void setEraser(boolean eraser) {
    erasing = eraser;
    invalidate();
  }

}
