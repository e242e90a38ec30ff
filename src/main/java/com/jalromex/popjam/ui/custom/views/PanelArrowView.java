/*
 * Draws a triangular arrow that spans the whole width of the view and points down from the top
 * edge. The arrow has a grey outline and a white fill. The path is rebuilt from the canvas size on
 * every draw, so the arrow follows any change in the view's size.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DensityUtils;

public class PanelArrowView extends View {


    /**
     * The same path is reused on every draw; it is reset first so the shapes from earlier draws
     * are not kept.
     */
    Path arrowPath = new Path();
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();

    public PanelArrowView(Context context) {
        super(context);
        initPaints();
    }

    public PanelArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PanelArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }


    private void initPaints() {
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(0xFF888888);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The outline is 2 dp wide and has round joins and caps, which soften the tip and the
        // corners.
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(2.0f, getContext()));

        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = canvas.getWidth();
        float h = canvas.getHeight();

        arrowPath.reset();
        arrowPath.moveTo(0, 0);
        // The tip sits at the horizontal centre and 60% of the way down; the lower 40% of the view
        // is left empty.
        arrowPath.lineTo(w / 2.0f, h * 0.6f);
        arrowPath.lineTo(w, 0);
        arrowPath.close();

        canvas.drawPath(arrowPath, strokePaint);
        // The fill is drawn after the stroke, so it covers the inner half of the outline and only
        // the outer half stays visible.
        canvas.drawPath(arrowPath, fillPaint);

    }


}
