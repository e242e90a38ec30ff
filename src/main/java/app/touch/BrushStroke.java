/*
 * Renders touch input into a private square ARGB_8888 bitmap. onDown records the start point, and
 * each onMove draws a short curved piece from the previous point to the new one, copied around the
 * canvas centre. onUp draws whatever remains in the path. The hue is kept both in a field and in
 * the hsv array so that advanceHue and currentColor stay in step. clear replaces the bitmap and
 * canvas together, so callers must call getBitmap again afterwards.
 */
package app.touch;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import gesture.TouchListener;
import androidx.core.util.Preconditions;

/**
 * Draws touch strokes with a configurable stroke width onto its own square bitmap.
 * Each stroke is repeated once per segment, rotated around the canvas centre, and
 * the hue can be advanced while drawing.
 */
public final class BrushStroke implements TouchListener {

    private final float strokeWidth;

    private Bitmap bitmap;
    private Canvas canvas;
    private Path path;
    private Paint paint;
    private Paint bitmapPaint;

    private float[] hsv = {0f, 1f, 1f};
    private float lastX;
    private float lastY;
    private float hue;

    private int segments = 1;
    private boolean drawing;

    public BrushStroke(float pStrokeWidth, float pHue, int pCanvasWidthHeight, int pSegments) {
        // A zero or negative size throws IllegalArgumentException before any bitmap is allocated.
        Preconditions.checkArgument(pCanvasWidthHeight > 0, "pCanvasWidthHeight cannot be 0");

        this.bitmap = Bitmap.createBitmap(pCanvasWidthHeight, pCanvasWidthHeight,
                Bitmap.Config.ARGB_8888);

        this.hsv[0] = pHue;
        this.hue = pHue;
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        this.canvas = new Canvas(bitmap);
        this.strokeWidth = pStrokeWidth;
        this.path = new Path();
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(currentColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The corner radius equals the stroke width, rounding sharp turns between path segments.
        paint.setPathEffect(new CornerPathEffect(pStrokeWidth));
        paint.setStrokeWidth(pStrokeWidth);

        this.segments = pSegments;
    }

    /**
     * Copies hue into the hue slot of hsv, keeping saturation and value at 1, then converts the
     * result to an ARGB colour.
     */
    private int currentColor() {
        hsv[0] = hue;
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onMove(float pX, float pY) {
        float dx = Math.abs(pX - lastX);
        float dy = Math.abs(pY - lastY);

        // Each copy is rotated a further 360/segments degrees. For example, 4 segments give copies
        // at 90, 180, 270 and 360, and the last one lands on the original stroke.
        float rotateDegrees = 360f / segments;
        Matrix rotateMatrix = new Matrix();
        // The path is cleared on every move, so each call draws only the piece between the last
        // and current points rather than the whole stroke.
        path.reset();
        path.moveTo(pX, pY);

        if (dx >= 0 || dy >= 0) {
            paint.setMaskFilter(new BlurMaskFilter(1f, BlurMaskFilter.Blur.SOLID));
            // Curves from the current point to the midpoint with the old point as control, then on
            // to the old point, tracing back to where the previous move ended.
            path.quadTo(lastX, lastY, (pX + lastX) / 2, (pY + lastY) / 2);
            path.quadTo((pX + lastX) / 2, (pY + lastY) / 2, lastX, lastY);

            // One rotated copy of the stroke per segment around the canvas centre
            Path rotatePath = new Path(path);
            for (int i = 0; i < segments; i++) {
                rotateMatrix.setRotate(rotateDegrees, canvas.getWidth() / 2, canvas.getHeight() / 2);
                // Transforms rotatePath in place, so rotations accumulate across iterations
                // instead of each starting from the unrotated path.
                rotatePath.transform(rotateMatrix, rotatePath);
                canvas.drawPath(rotatePath, paint);
            }

            // Saved so the next onMove starts its piece from this point.
            lastX = pX;
            lastY = pY;
        }
    }

    @Override
    public void onDown(float pX, float pY) {
        drawing = true;
        path.moveTo(pX, pY);
        lastX = pX;
        lastY = pY;
    }

    @Override
    public void onUp(float pX, float pY) {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();
        drawing = false;
    }

    public void advanceHue() {
        if (drawing) {
            // Advances 1.5 degrees per call, and only while a stroke is in progress. For example,
            // 359.5 becomes 361, which exceeds 360 and wraps to 0.
            hue = hue + 1.5f;
            hsv[0] = hue;
            if (hue > 360) {
                hue = hsv[0] = 0;
            }
            paint.setColor(currentColor());
        }
    }

    public void clear() {
        drawing = false;
        path.lineTo(0,0);
        path.reset();
        // A fresh, empty bitmap of the same size replaces the old one; the paint, hue and segment
        // count are kept.
        bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        path = new Path();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }

    public float getHue() {
        return hue;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }

    public void setSegments(int pSegments) {
        this.segments = pSegments;
    }
}
