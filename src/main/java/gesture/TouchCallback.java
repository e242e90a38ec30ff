package gesture;

import android.view.ScaleGestureDetector;

import detector.DragDetector;
import detector.RotateDetector;

/**
 * Receives the gestures recognised on a view: a pinch (scale), a drag and a two-finger rotation,
 * each with the detector that recognised it.
 */
public interface TouchCallback {
    void onScale(ScaleGestureDetector detector);

    void onDrag(DragDetector detector);

    void onRotate(RotateDetector detector);
}
