/*
 * Records a smoothed path and strokes it with a fully transparent paint in DST_ATOP mode, which
 * clears the pixels it covers. Only the dp width and context are kept, so copy and withWidth
 * return new tools with empty paths.
 */
package app.drawing.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import app.touch.PathSmoother;
import app.touch.TouchDispatcher;
import app.util2.DensityUtils;
import layer.Group;

public final class PenTool implements Group {

    private final Paint paint;
    private final Context context;

    private final PathSmoother path = new PathSmoother();
    private final float strokeWidth;

    public PenTool(Context context, float strokeWidth) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(DensityUtils.dpToPx(strokeWidth, context));
        this.strokeWidth = strokeWidth;
        paint.setColor(Color.WHITE);
        // With DST_ATOP the result alpha equals the source alpha, so an alpha of 0 leaves the
        // pixels under the stroke transparent.
        paint.setAlpha(0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        this.context = context;
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        Path scaledPath = new Path();
        Matrix scalingMatrix = new Matrix();
        // The copied paint keeps the transfer mode. Path and stroke width are both multiplied by
        // scale for the output size.
        Paint scaledPaint = new Paint(paint);
        scalingMatrix.setScale(scale, scale);
        path.getPath().transform(scalingMatrix, scaledPath);
        scaledPaint.setStrokeWidth(paint.getStrokeWidth() * scale);
        canvas.drawPath(scaledPath, scaledPaint );
    }

    @Override
    public void clear() {
        path.getPath().close();
        path.getPath().reset();
    }

    @Override
    public Group withWidth(float width) {
        return new PenTool(context, width);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path.getPath(), paint);
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        return TouchDispatcher.dispatchTouch(event, path);
    }

    @Override
    public Group copy() {
        // Only the width carries over; the recorded stroke does not.
        return new PenTool(context, strokeWidth);
    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
