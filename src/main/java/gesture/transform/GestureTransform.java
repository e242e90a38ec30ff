package gesture.transform;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import detector.DragDetector;
import detector.RotateDetector;

import gesture.TouchCallback;

public final class GestureTransform extends ViewTransform implements TouchCallback {
    private final float focusX;
    private final float focusY;

    public GestureTransform(float focusX, float focusY) {
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        setScale(getScale() * detector.getScaleFactor());
        clampScale(focusX, focusY);
    }

    @Override
    public void onDrag(DragDetector dragDetector) {
        PointF dragDelta = dragDetector.getFocusDelta();
        getTranslation().offset((int)dragDelta.x, (int)dragDelta.y);
    }

    @Override
    public void onRotate(RotateDetector rotateDetector) {
        setRotation(getRotation() - rotateDetector.getRotationDelta());
    }
}
