/*
 * Records freehand strokes and draws each stroke one or more times, with each copy rotated evenly
 * about the canvas centre. The paint colour carries an opacity chosen at construction, and that
 * alpha is kept as baseAlpha so dimming and restoring return to it. copy, withWidth and withAlpha
 * build new tools with the same settings but a fresh, empty path. setStrokeSize changes the copy
 * count in place.
 */
package app.drawing.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import app.touch.PathSmoother;
import app.touch.TouchDispatcher;
import app.util2.DensityUtils;
import layer.Action;

public class PathTool implements Action {

    private final Paint paint;
    private final Context context;

    /**
     * Each instance owns its own path, so tools built by the private constructors start with
     * nothing drawn.
     */
    private final PathSmoother path = new PathSmoother();
    /**
     * Stroke width in dp as given; the paint holds the pixel value from DensityUtils.
     */
    private final float width;
    private final Matrix matrix = new Matrix();
    /**
     * Number of rotated copies, with 360 / copyCount degrees between them. With 0 the loops do not
     * run and nothing is drawn.
     */
    private int copyCount = 1;
    /**
     * Alpha after the constructor's opacity is applied; dim and highlight both work from it.
     */
    private final int baseAlpha;

    public PathTool(Context context, int color, float width, int copies, float alpha) {
        this.context = context;
        // Replaces the colour's own alpha with opacity × 255, floored, so alpha 0.5 gives 127 and
        // alpha 1 gives 255.
        color = Color.argb((int) Math.floor(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        baseAlpha = paint.getAlpha();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.width = width;
        paint.setStrokeWidth(DensityUtils.dpToPx(width,context));
        copyCount = copies;
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        Path scaledPath = new Path();
        float rotation = 360f / copyCount;
        Paint scaledPaint = new Paint(paint);

        // Each copy is scaled by the export scale and then rotated about the centre of the output
        // canvas. Stroke width scales too, so 10 px at scale 2 draws 20 px.
        for (int i = 0; i < copyCount; ++i) {
            Matrix scalingMatrix = new Matrix();
            scalingMatrix.preScale(scale, scale);
            scalingMatrix.postRotate(i * rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
            path.getPath().transform(scalingMatrix, scaledPath);
            scaledPaint.setStrokeWidth(paint.getStrokeWidth() * scale);
            canvas.drawPath(scaledPath, scaledPaint);
        }
    }

    @Override
    public void clear() {
        // Empties the path so the tool can record a new stroke.
        path.getPath().close();
        path.getPath().reset();
    }

    @Override
    public final void draw(Canvas canvas) {
        Path originalPath = path.getPath();
        float rotation = 360f / copyCount;
        final Matrix matrix;

        // With one copy the shared matrix is used. It stays identity because setRotate only runs
        // when there are several copies, so the stroke is drawn untransformed.
        if (copyCount == 1) {
            matrix = this.matrix;
        } else {
            matrix = new Matrix();
        }

        for (int i = 0; i < copyCount; ++i) {
            // Rotates a copy, so the recorded path is never changed.
            Path pathCopy = new Path(originalPath);

            if (copyCount > 1) {
                // Copy i turns by i × 360 / n about the canvas centre; with 4 copies the angles
                // are 0, 90, 180 and 270 degrees.
                matrix.setRotate(i * rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
            }
            pathCopy.transform(matrix, pathCopy);
            canvas.drawPath(pathCopy, paint);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            highlight();
        } else {
            dim();
        }
    }

    private PathTool(PathTool other) {
        context = other.context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Copies the current colour with its current alpha, which may be dimmed, while baseAlpha
        // carries the undimmed value. The pixel stroke width is copied as is.
        paint.setColor(other.paint.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        width = other.width;
        paint.setStrokeWidth(other.paint.getStrokeWidth());
        baseAlpha = other.baseAlpha;
        copyCount = other.getCopyCount();
    }

    private PathTool(PathTool other, int size) {
        context = other.context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(other.paint.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Width arrives as the int from withWidth and is converted from dp again.
        width = size;
        baseAlpha = other.baseAlpha;
        paint.setStrokeWidth(DensityUtils.dpToPx(width, context));
        copyCount = other.getCopyCount();
    }

    private PathTool(PathTool other, float alpha) {
        context = other.context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Opacity is applied afresh to the original RGB and becomes the new baseAlpha. The stroke
        // width is recomputed from the stored dp width.
        paint.setColor(Color.argb((int) Math.floor(alpha * 255), Color.red(other.paint.getColor()), Color.green(other.paint.getColor()), Color.blue(other.paint.getColor())));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        width = other.getWidth();
        baseAlpha = paint.getAlpha();
        paint.setStrokeWidth(DensityUtils.dpToPx(width, context));
        copyCount = other.getCopyCount();
    }

    private void dim() {
        // Scales baseAlpha by 100/255 with integer division: 255 becomes 100 and 127 becomes 49.
        paint.setAlpha(baseAlpha * 100 / 255);
    }

    private void highlight() {
        paint.setAlpha(baseAlpha);

    }

    @Override
    public final Action withWidth(float width) {
        // The width is truncated to an int first, so 2.7 becomes 2 dp.
        return new PathTool(this, (int)width);
    }

    @Override
    public void setStrokeSize(int size) {

        // Changes the number of rotated copies, not the stroke width.
        copyCount = size;

    }

    @Override
    public final Action copy() {
        return new PathTool(this);
    }

    @Override
    public String getName() {
        return "Path Tool";
    }

    @Override
    public int getMaxCopies() {
        return -1;
    }

    @Override
    public final Action withAlpha(float alpha) {
        return new PathTool(this, alpha);
    }

    public int getCopyCount() {
        return copyCount;
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        // The smoothing path receives the touch events through TouchDispatcher and records the
        // stroke.
        return TouchDispatcher.dispatchTouch(event, path);
    }

    public final float getWidth() {
        return width;
    }
}
