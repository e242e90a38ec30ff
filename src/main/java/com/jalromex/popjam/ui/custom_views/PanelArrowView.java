/*
 * Draws a downward-pointing triangle spanning the full width of the view, from both top corners to
 * an apex at the horizontal centre, 60% of the way down. The path is rebuilt from the canvas size
 * on each draw, outlined in grey and then filled white.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DensityUtils;

public class PanelArrowView extends View {

	Path arrowPath = new Path();
	Paint strokePaint = new Paint();
	Paint fillPaint = new Paint();

	private void initPaints() {
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.GRAY);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(DensityUtils.dpToPx(2, getContext()));
		
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAntiAlias(true);
		fillPaint.setDither(true);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	public PanelArrowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public PanelArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public PanelArrowView(Context context) {
		super(context);
		initPaints();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		float w = canvas.getWidth();
		float h = canvas.getHeight();
		
		// The path is a reused field, so it must be cleared or each draw would add another
		// triangle.
		arrowPath.reset();
		arrowPath.moveTo(0, 0);
		// For a 100 by 50 canvas the apex lands at (50, 30).
		arrowPath.lineTo(w / 2, h * 0.6f);
		arrowPath.lineTo(w, 0);
		arrowPath.close();
		// The stroke is drawn before the fill, so the white fill covers the outline's inner half
		// and only its outer half shows.
		canvas.drawPath(arrowPath, strokePaint);
		canvas.drawPath(arrowPath, fillPaint);
	}
}
