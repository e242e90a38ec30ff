/*
 * Draws a horizontal track: a half-circle at each end, each sized as a fraction of the view
 * height, joined by straight edges and filled with a horizontal gradient. updateGradient rebuilds
 * the shader from the shared eraser flag, the useDefaultStops flag and the two end colours. The
 * setters call it, and so do onMeasure and every onDraw, because the gradient spans the current
 * width. A tiled checker pattern is painted under the fill whenever either end colour is not fully
 * opaque, and a grey one-dp outline is drawn before the fill.
 */
package com.jalromex.popjam.ui.custom_views;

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

  private float startWidth = 0;
  private float endWidth = 0;

  private boolean useDefaultStops = false;

  private int colorStart = Color.WHITE;
  private int colorEnd = Color.WHITE;

  private boolean eraser = false;

  private Paint checkerPaint;
  private Paint gradientPaint;
  private Paint strokePaint;

  private BitmapShader checkerShader;
  private LinearGradient gradient;

  private int[] rainbowColors = new int[]{
      Color.RED,
      Color.MAGENTA,
      Color.BLUE,
      Color.CYAN,
      Color.GREEN,
      Color.YELLOW,
      Color.RED
  };
  /**
   * Same hues as rainbowColors, but the alpha byte rises from 0x00 to fully opaque in steps of
   * about a sixth of 255. Used when the start colour is fully transparent.
   */
  private int[] eraserColors = new int[]{
      Color.RED & 0x00FFFFFF,
      Color.MAGENTA & 0x2AFFFFFF,
      Color.BLUE & 0x54FFFFFF,
      Color.CYAN & 0x80FFFFFF,
      Color.GREEN & 0xAAFFFFFF,
      Color.YELLOW & 0xD4FFFFFF,
      Color.RED
  };

  /**
   * One stop per colour entry, at sixths of the width. The length must match both colour arrays,
   * because LinearGradient requires equal-length colours and positions.
   */
  private float[] gradientPositions = new float[]{
    (float)0,
    (float)0.167,
    (float)0.333,
    (float)0.5,
    (float)0.667,
    (float)0.833,
    (float)1
  };

  public SeekBarBackgroundView(Context context) {
    super(context);
    initPaints();
  }

  public SeekBarBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public SeekBarBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }


  /**
   * Uses getWidth(), which is 0 before layout, so the gradient is rebuilt once measuring has run.
   * Eraser mode always wins and gives plain white. Otherwise it makes either a two-colour
   * start-to-end gradient or a seven-stop preset.
   */
  private void updateGradient() {

    if (eraser) {
      gradient = new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, Color.WHITE, Shader.TileMode.MIRROR);
    } else {
      if (!useDefaultStops) {
        gradient = new LinearGradient(0, 0, getWidth(), 0, colorStart, colorEnd, Shader.TileMode.MIRROR);
      } else {
        // A start colour with any alpha selects the opaque rainbow. For example, an alpha of 0
        // selects the transparent-to-opaque ramp instead.
        int colors[] = (Color.alpha(colorStart) > 0) ?  rainbowColors : eraserColors;
        gradient = new LinearGradient(0, 0, getWidth(), 0, colors, gradientPositions, Shader.TileMode.MIRROR);
      }
    }
    gradientPaint.setShader(gradient);
  }

  /**
   * Called from every constructor. gradientPaint must exist before updateGradient runs, because
   * that method sets its shader.
   */
  public void initPaints() {
    setDrawingCacheEnabled(true);
    gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
    checkerShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    checkerPaint.setShader(checkerShader);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(0xFF979797);
    strokePaint.setStrokeWidth(DensityUtils.dpToPx(1, getContext()));

    updateGradient();
  }

  /**
   * startWidth and endWidth are fractions of the view height. For example, with a height of 40, a
   * startWidth of 0.5 gives a left cap of radius 10.
   */
  public void setSizesAndColors(float startWidth, float endWidth, int startColor, int endColor) {
    this.startWidth = startWidth;
    this.endWidth = endWidth;
    this.colorStart = startColor;
    this.colorEnd = endColor;
    updateGradient();
    invalidate();
  }

  public void setColorsAndMode(int startColor, int endColor, boolean useDefaultStops) {
    this.colorStart = startColor;
    this.colorEnd = endColor;
    this.useDefaultStops = useDefaultStops;
    updateGradient();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    updateGradient();

    // Radius is height × fraction / 2. For example, a height of 40 with endWidth 1 gives radius
    // 20, a cap as tall as the view.
    float start_radius = getHeight() * startWidth / 2;
    float end_radius = getHeight() * endWidth / 2;
    float strokeWidth_2px = DensityUtils.dpToPx(1, getContext()) / 2;

    // Each centre is inset by half the stroke width so the outline is not clipped at the left and
    // right edges.
    float centerX1 = start_radius + strokeWidth_2px;
    float centerY1 = getHeight() / 2;
    float centerX2 = getWidth() - (end_radius + strokeWidth_2px);
    float centerY2 = getHeight() / 2;

    RectF rect1 = new RectF(
      centerX1 - start_radius,
      centerY1 - start_radius,
      centerX1 + start_radius,
      centerY1 + start_radius
    );

    RectF rect2 = new RectF(
      centerX2 - end_radius,
      centerY2 - end_radius,
      centerX2 + end_radius,
      centerY2 + end_radius
    );

    // The outline is made of four pieces: the left half-circle from its bottom (90°) sweeping 180°
    // through the left edge; a top edge to the right circle; the right half-circle from its top
    // (270°) through the right edge; and a bottom edge back to the left cap.
    Path border = new Path();

    border.addArc(rect1, 90, 180);
    border.lineTo(centerX2, rect2.top);
    border.addArc(rect2, 270, 180);
    border.lineTo(centerX1, rect1.bottom);

    // The checker only shows through when some part of the gradient can be translucent.
    if ((Color.alpha(colorStart) < 255) || (Color.alpha(colorEnd) < 255)) {
      canvas.drawPath(border, checkerPaint);
    }

    // The stroke is drawn before the fill, so the gradient covers the inner half of the outline.
    canvas.drawPath(border, strokePaint);
    canvas.drawPath(border, gradientPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Width may have changed, so the gradient is re-spanned to the new width.
    updateGradient();
  }

  /**
   * While the eraser is on, updateGradient ignores the colours and mode and uses plain white.
   */
  public void setEraser(boolean eraser) {
    this.eraser = eraser;
    updateGradient();
    invalidate();
  }
}
