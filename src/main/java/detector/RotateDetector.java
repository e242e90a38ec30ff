package detector;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Recognises two-finger rotations: while two or more fingers are down, each move reports by how
 * many degrees the line through the first two fingers turned since the previous event.
 */
public class RotateDetector {

    /** Told of each rotation step; returns true when it handled the step. */
    public abstract static class RotateListener {
        public boolean onRotate(RotateDetector detector) {
            return false;
        }
    }

    private final RotateListener listener;
    private float lastAngle;
    private float rotationDelta;
    private boolean tracking = false;

    public RotateDetector(Context context, RotateListener listener) {
        this.listener = listener;
    }

    /**
     * Degrees the fingers turned with the latest event, positive when they turned anticlockwise on
     * screen (a transform subtracts it from a clockwise rotation).
     */
    public float getRotationDelta() {
        return rotationDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastAngle = angle(event);
                    tracking = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && event.getPointerCount() >= 2) {
                    float current = angle(event);
                    float delta = lastAngle - current;
                    // Keep the step within (-180, 180] so crossing the +-180 line is no jump.
                    if (delta > 180f) delta -= 360f;
                    if (delta <= -180f) delta += 360f;
                    rotationDelta = delta;
                    lastAngle = current;
                    listener.onRotate(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                rotationDelta = 0f;
                break;
            default:
                break;
        }
        return true;
    }

    private static float angle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
