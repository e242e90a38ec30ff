/*
 * Draws a translucent dark layer over a square view except for an oval near its centre. onMeasure
 * sizes the view to its smaller measured side and recomputes the square and oval bounds, and
 * onDraw fills the area between them.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square view that dims everything except an oval in the middle.
 */
public class FilterTargetView extends ImageView {

    private Paint paint;
    private Path path;
    private RectF bounds = new RectF(0,0,0,0);
    private RectF ovalRect = new RectF(0,0,0,0);

    private void initPaintAndPath(){
        paint = new Paint();
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);



        path.reset();
        paint.setColor(Color.argb(68,0,0,0));
        paint.setStyle(Paint.Style.FILL);
        // The oval is added clockwise and the square counter-clockwise, so under the default
        // non-zero fill rule the oval becomes a hole and only its surroundings are darkened.
        path.addOval(ovalRect, Path.Direction.CW);
        path.addRect(bounds, Path.Direction.CCW);
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int sizeToFit;
        if(size > heightSize){
            sizeToFit = heightSize;
        } else {
            sizeToFit = size;
        }
        setMeasuredDimension(sizeToFit, sizeToFit);

        bounds.right = sizeToFit;
        bounds.bottom = sizeToFit;

        // The oval spans the middle half across and from one eighth down to one sixth above the
        // bottom; a 480 square gives 120 to 360 across and 60 to 400 down.
        ovalRect.left = sizeToFit / 4f;
        ovalRect.top = sizeToFit / 8f;

        ovalRect.right = sizeToFit - ovalRect.left;
        ovalRect.bottom = sizeToFit - (sizeToFit / 6f);

        // Paint and path are created here, so onDraw relies on a measure pass having run first.
        initPaintAndPath();

        invalidate();
    }

    public FilterTargetView(Context context) {
        super(context);
    }

    public FilterTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
