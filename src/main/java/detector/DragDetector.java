package detector;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Recognises drags: while fingers are down, each move reports how far the focus point (the
 * average of all pointers) moved since the previous event.
 */
public class DragDetector {

    /** Told of each drag step; returns true when it handled the step. */
    public abstract static class DragListener {
        public boolean onDrag(DragDetector detector) {
            return false;
        }
    }

    private final DragListener listener;
    private final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private boolean tracking = false;

    public DragDetector(Context context, DragListener listener) {
        this.listener = listener;
    }

    /** How far the focus point moved with the latest event. */
    public PointF getFocusDelta() {
        return focusDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The set of pointers changed: start measuring again from the new focus, so the
                // focus does not jump.
                focus(event, lastFocus, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                    ? event.getActionIndex() : -1);
                tracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    PointF current = new PointF();
                    focus(event, current, -1);
                    focusDelta.set(current.x - lastFocus.x, current.y - lastFocus.y);
                    lastFocus.set(current);
                    listener.onDrag(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                focusDelta.set(0f, 0f);
                break;
            default:
                break;
        }
        return true;
    }

    private static void focus(MotionEvent event, PointF out, int skipIndex) {
        float sumX = 0f;
        float sumY = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        if (count > 0) {
            out.set(sumX / count, sumY / count);
        }
    }
}
