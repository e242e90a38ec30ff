/*
 * Translates a MotionEvent into the matching TouchListener call, using the event's first-pointer x
 * and y.
 */
package app.touch;

import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import gesture.TouchListener;

public abstract class TouchDispatcher {

    // Forwards down, move and up events to the listener with the event's coordinates.
    public static boolean dispatchTouch(MotionEvent pEvent, TouchListener pListener) {
        final float x = pEvent.getX();
        final float y = pEvent.getY();
        // The masked action drops the pointer index bits. Pointer down, pointer up and cancel
        // match no case and never reach the listener.
        switch (MotionEventCompat.getActionMasked(pEvent)) {
            case MotionEvent.ACTION_DOWN:
                pListener.onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                pListener.onMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                pListener.onUp(x, y);
                break;
        }
        // Reports the event as consumed for every action, including ignored ones.
        return true;
    }

}
