/*
 * A brush whose colour shifts as the finger moves. Touches go to a BrushStroke, which holds the
 * stroke, its paints and a bitmap, and each move event advances the hue first. Drawing blits that
 * bitmap at the origin at the configured opacity. Every constructor rebuilds the brush from this
 * class's settings, so copy, withWidth and withAlpha return tools with fresh strokes. copy starts
 * from the live hue; withWidth and withAlpha start from the last hue stored in the field.
 */
package app.drawing.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import app.core.BitmapScaler;
import app.touch.BrushStroke;
import app.touch.TouchDispatcher;
import app.util2.DensityUtils;
import layer.Action;

public class RainbowBrush implements Action {

    private final float size;
    private BrushStroke brush;
    private final float opacity;
    /**
     * Starting hue for BrushStroke; it is refreshed from the live brush only when copy() runs.
     */
    private float hue;
    private int segments;
    private int colorCount = 1;
    private final Context context;

    public RainbowBrush(Context context, float size, int segments, int count, float opacity) {
        this.context = context;
        this.size = size;
        this.opacity = opacity;
        this.segments = segments;
        this.colorCount = count;
        rebuildBrush();
    }

    private RainbowBrush(RainbowBrush other) {
        context = other.context;
        size = other.size;
        opacity = other.opacity;
        hue = other.hue;
        segments = other.segments;
        colorCount = other.colorCount;
        rebuildBrush();
    }

    private void rebuildBrush() {
        // Size is converted from dp to pixels here, so the constructors pass dp values.
        brush = new BrushStroke(DensityUtils.dpToPx(size, context), hue, segments, colorCount);
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        Path path = new Path();
        Matrix scalingMatrix = new Matrix();
        Paint scaledPaint = new Paint(brush.getPaint());
        scalingMatrix.setScale(scale, scale);
        brush.getPath().transform(scalingMatrix, path);
        scaledPaint.setStrokeWidth(scaledPaint.getStrokeWidth() * scale);
        // The brush bitmap is rescaled to a square of side width × scale, so 1080 px at scale 2
        // becomes 2160 × 2160, and is then drawn at the origin.
        int newSize = (int)(brush.getBitmap().getWidth() * scale);
        Bitmap newBitmap = BitmapScaler.scaleBitmap(brush.getBitmap(), newSize, newSize, BitmapScaler.ScaleMode.FIT);
        Paint paint = brush.getBitmapPaint();
        // Opacity 0.5 becomes alpha 127. It is set on the brush's own bitmap paint, not on a copy.
        paint.setAlpha((int) (opacity * 255));
        canvas.drawBitmap(newBitmap,0,0, paint);
    }

    @Override
    public void setStrokeSize(int size) {

        // Sets colorCount and the brush's segments to the same value; the segments field stays as
        // it was.
        colorCount = size;
        brush.setSegments(size);

    }

    private RainbowBrush(RainbowBrush other, int newSize) {
        context = other.context;
        size = newSize;
        opacity = other.opacity;
        hue = other.hue;
        segments = other.segments;
        colorCount = other.colorCount;
        rebuildBrush();
    }

    private RainbowBrush(RainbowBrush other, float newAlpha) {
        context = other.context;
        size = other.size;
        opacity = newAlpha;
        hue = other.hue;
        segments = other.segments;
        colorCount = other.colorCount;
        rebuildBrush();
    }

    @Override
    public void clear() {
        brush.clear();
    }

    @Override
    public Action withWidth(float width) {
        // Truncated to an int, so 3.9 becomes 3.
        return new RainbowBrush(this, (int)width);
    }

    @Override
    public String getName() {
        return "Rainbow Brush";
    }

    @Override
    public int getMaxCopies() {
        return 8;
    }

    @Override
    public Action copy() {
        // Stores the live hue before copying so the new brush carries on the colour cycle. This
        // also changes this tool's own hue field.
        hue = brush.getHue();

        return new RainbowBrush(this);
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = brush.getBitmapPaint();
        paint.setAlpha((int) (opacity * 255));
        canvas.drawBitmap(brush.getBitmap(),0,0, paint);
    }

    @Override
    public Action withAlpha(float alpha) {
        return new RainbowBrush(this, alpha);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The hue advances once per move event, before the stroke sees that event.
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            brush.advanceHue();
        }
        return TouchDispatcher.dispatchTouch(event, brush);
    }
}
