/*
 * The ring and its dots are sized only from the view's height and are centred in the view. The
 * count starts at 6 and each setDotCount call redraws. Zero or a negative count makes the loop
 * draw nothing.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalromex.popjam.R;

/**
 * Draws a ring of evenly spaced dots, the number of which is set with setDotCount
 */
public class RotoPreviewView extends View {


    Paint dotPaint;
    int dotCount;

    public RotoPreviewView(Context context) {
        super(context);
        init();
    }

    public RotoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotoPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        dotCount = 6;
        int color = ContextCompat.getColor(getContext(), R.color.content_main);

        dotPaint = new Paint();
        dotPaint.setColor(color);

    }

    public void setDotCount(int count) {
        this.dotCount = count;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A full turn of 2π split evenly: with 6 dots theta is about 1.047 rad, which puts the
        // dots 60 degrees apart. They start at the right-hand side and run clockwise, because
        // canvas y grows downward.
        float theta = 6.2831855f / dotCount;

        float px = canvas.getWidth() / 2;
        float py = canvas.getHeight() / 2;
        // The ring radius is 70% and the dot radius 13% of half the height; a view 100 px tall
        // gives 35 px and 6.5 px. Half the height is integer division, so a height of 101 also
        // gives 50.
        float rad = (canvas.getHeight() / 2) * 0.7f;
        float dotSize = (canvas.getHeight() / 2) * 0.13f;
        for (int i = 0; i < dotCount; i++) {
            float x = (float) (px + rad * Math.cos(theta * i));
            float y = (float) (py + rad * Math.sin(theta * i));

            canvas.drawCircle(x, y, dotSize, dotPaint);
        }

    }


}
