/*
 * Turns gesture detector callbacks into changes of the inherited view transform. A pinch
 * multiplies the scale and clamps it to the bounds given at construction, a drag shifts the
 * translation point, and a rotation subtracts its delta.
 */
package gesture.transform;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import detector.DragDetector;
import detector.RotateDetector;

import gesture.TouchCallback;

public final class GestureTransform extends ViewTransform implements TouchCallback {
    private final float minScale;
    private final float maxScale;

    public GestureTransform(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        setScale(getScale() * detector.getScaleFactor());
        clampScale(minScale, maxScale);
    }

    @Override
    public void onDrag(DragDetector dragDetector) {
        PointF dragDelta = dragDetector.getFocusDelta();
        // The casts truncate toward zero, so a drag of 0.9 px per event moves nothing.
        getTranslation().offset((int)dragDelta.x, (int)dragDelta.y);
    }

    @Override
    public void onRotate(RotateDetector rotateDetector) {
        setRotation(getRotation() - rotateDetector.getRotationDelta());
    }
}
