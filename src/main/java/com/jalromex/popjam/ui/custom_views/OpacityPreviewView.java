/*
 * Circular colour swatch that previews opacity: a grey border, a tiled checkerboard, then either a
 * tiled rainbow or a solid colour whose alpha lets the checkerboard show through. setColor2
 * replaces the colour's RGB while keeping its alpha, setPreviewAlpha replaces the alpha while
 * keeping RGB, and both trigger a redraw.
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

public class OpacityPreviewView extends View {

	private boolean useRainbow = false;
	private Paint fillPaint;
	private BitmapShader checkerShader;
	private Paint checkerPaint;
	private BitmapShader rainbowShader;
	private Paint rainbowPaint;
	private Paint borderPaint;
	/**
	 * Starts at 0, fully transparent, so setColor2 alone shows no fill: setColor2(0xFFFF0000,
	 * false) keeps alpha 0 until setPreviewAlpha is called.
	 */
	private int previewColor;

	public OpacityPreviewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public OpacityPreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OpacityPreviewView(Context context) {
		super(context);
		init();
	}

	public void init() {
		this.setDrawingCacheEnabled(true);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only a placeholder; onDraw sets this paint to previewColor on every pass.
		fillPaint.setColor(Color.BLACK);
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(0xFF979797);
		borderPaint.setStrokeWidth(DensityUtils.dpToPx(1, getContext()));
		Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
		// REPEAT tiles the checker bitmap across the whole circle, whatever the view's size.
		checkerShader = new BitmapShader(overlayBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		checkerPaint.setShader(checkerShader);
		Bitmap rainbowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow_button);
		rainbowShader = new BitmapShader(rainbowBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rainbowPaint.setShader(rainbowShader);
	}

	public void setColor2(int color, boolean rainbow) {
		int alpha = Color.alpha(previewColor);
		previewColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
		useRainbow = rainbow;
		invalidate();
	}

	public void setPreviewAlpha(float alpha) {
		// Alpha is expected from 0 to 1 and truncated to an int: 0.5 gives 127, so the fill is
		// just under half opaque.
		previewColor = Color.argb((int) (alpha * 255.0f), Color.red(previewColor), Color.green(previewColor), Color.blue(previewColor));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division happens before the float conversion, so a 101 px wide canvas gives a
		// centre of 50.0.
		float cx = canvas.getWidth() / 2;
		float cy = canvas.getHeight() / 2;
		// Radius comes from width alone, shrunk by 1 dp so the border stroke fits; if 1 dp is 2
		// px, a 100 px wide view gives radius 49.
		float radius = (float) (canvas.getWidth() - DensityUtils.dpToPx(1, getContext())) / 2;
		fillPaint.setColor(previewColor);
		// The border is drawn first, so the checker and fill circles paint over the inner half of
		// its stroke.
		canvas.drawCircle(cx, cy, radius, borderPaint);
		canvas.drawCircle(cx, cy, radius, checkerPaint);
		if (useRainbow) {
			canvas.drawCircle(cx, cy, radius, rainbowPaint);
		} else {
			canvas.drawCircle(cx, cy, radius, fillPaint);
		}
	}
}
