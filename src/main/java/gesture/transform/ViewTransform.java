/*
 * Holds the translation, rotation and scale of a view and builds an android.graphics.Matrix from
 * them. Both builder methods reset and reuse one matrix instance, so a returned matrix changes on
 * the next call, and a caller that needs to keep it must copy it. getTranslation exposes the live
 * translation point, which subclasses change in place.
 */
package gesture.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

public class ViewTransform {
    private final Matrix matrix = new Matrix();

    private final Point translation = new Point(0,0);
    private float rotation = 0;
    private float scale = 1.0f;

    public ViewTransform() {
        matrix.reset();
    }

    public final Point scaledTranslation(Rect viewBounds) {
        Point outPoint = new Point(translation);
        // Offsets by the whole scaled view size, not half of it: a 100x50 view at scale 1.5 with
        // translation (10, 0) gives (160, 75).
        outPoint.offset((int)(viewBounds.width() * getScale()), (int)(viewBounds.height() * getScale()));
        return outPoint;
    }

    public final Matrix transformMatrix(Rect viewBounds)
    {
        matrix.reset();
        // Translation comes first, so the rotation and the scale pivot around the view centre
        // moved by that same translation, which is where the content now sits.
        matrix.postTranslate(translation.x, translation.y);
        matrix.postRotate(rotation, translation.x + viewBounds.centerX(), translation.y + viewBounds.centerY());
        matrix.postScale(scale, scale, translation.x + viewBounds.centerX(), translation.y + viewBounds.centerY());
        return matrix;
    }

    /**
     * Works like transformMatrix but scales by scaleModifier instead of the stored scale.
     */
    public final Matrix transformMatrixScaled(Rect viewBounds, float scaleModifier)
    {
        matrix.reset();
        matrix.postTranslate(translation.x, translation.y);
        matrix.postRotate(rotation, translation.x + viewBounds.centerX(), translation.y + viewBounds.centerY());
        matrix.postScale(scaleModifier, scaleModifier, translation.x + viewBounds.centerX(), translation.y + viewBounds.centerY());
        return matrix;
    }

    final float clampScale(float minScale, float maxScale)
    {
        // Stores and returns the clamped value: with min 0.5 and max 3, a scale of 4 becomes 3.
        return scale = Math.max(minScale, Math.min(scale, maxScale));
    }

    public final Point getTranslation() {
        // Returns the live point, not a copy, so offsetting it changes this transform.
        return translation;
    }

    public final float getRotation() {
        return rotation;
    }

    public final float getScale() {
        return scale;
    }

    public final Point copyTranslation(Rect viewBounds) {
        return new Point(translation);
    }

    public final void setTranslation(int x, int y) {
        this.translation.set(x, y);
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }
}
