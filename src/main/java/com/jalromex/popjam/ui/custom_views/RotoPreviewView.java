/*
 * Draws dotCount dots evenly spaced on a circle centred in the view, both circle and dot sizes
 * scaled from half the view's height; the count starts at 6 and setDotCount changes it and
 * redraws.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalromex.popjam.R;

public class RotoPreviewView extends View {

	Paint dotPaint;
	int dotCount;

	public void init() {
		dotCount = 6;
		int dotColour = ContextCompat.getColor(getContext(), R.color.content_main);
		dotPaint = new Paint();
		dotPaint.setColor(dotColour);
	}

	public RotoPreviewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RotoPreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RotoPreviewView(Context context) {
		super(context);
		init();
	}

	public void setDotCount(int count) {
		dotCount = count;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Angle between neighbouring dots: 6 dots give pi/3, i.e. 60 degrees. A count of 0 makes
		// this infinite but the loop below then draws nothing.
		float delta = (float) (Math.PI * 2) / (float) dotCount;
		float cx = canvas.getWidth() / 2;
		float cy = canvas.getHeight() / 2;
		// Integer halving happens before scaling: a 100 px tall canvas gives a circle radius of 35
		// and a dot radius of 6.5.
		float arrowRadius = canvas.getHeight() / 2 * 0.7f;
		float dotRadius = canvas.getHeight() / 2 * 0.13f;

		for (int i = 0; i < dotCount; i++) {
			// The first dot sits at angle 0, right of centre, and since screen y grows downward
			// the rest follow clockwise.
			float x = (float) (cx + arrowRadius * Math.cos(i * delta));
			float y = (float) (cy + arrowRadius * Math.sin(i * delta));
			canvas.drawCircle(x, y, dotRadius, dotPaint);
		}
	}

}
