package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import detector.DragDetector;
import detector.RotateDetector;
import gesture.TouchCallback;
import util.Optional;

/**
 * Handles touch gestures (specifically scale, rotate, and drag) as they occur.
 * (Specifically taking advantage of MotionEvent instances coming from a View's onTouchEvent
 * callback.) Then, if a TouchCallback instance is registered, notifies the listener of any
 * callback events as they occur along with the detector that recognised them.
 */
public final class TouchGestureHandler {

    private final ScaleGestureDetector scaleDetector;
    private final RotateDetector rotateDetector;
    private final DragDetector dragDetector;

    // The listener passed with the latest touch event, wrapped in an Optional
    // so the detector callbacks only notify when one is present.
    private Optional<TouchCallback> pendingListener = Optional.absent();

    /**
     * Each detector is bound once to an inner listener that forwards to the notify methods, so
     * only the target listener changes from event to event.
     */
    public TouchGestureHandler(Context pContext) {
        scaleDetector = new ScaleGestureDetector(pContext, new ScaleGestureListener());
        rotateDetector = new RotateDetector(pContext, new RotateListener());
        dragDetector = new DragDetector(pContext, new DragGestureListener());
    }

    /**
     * Until a listener has been recorded, recognised gestures are dropped here.
     */
    private void notifyDrag(DragDetector pDetector) {
        if (pendingListener.isPresent()) {
            pendingListener.get().onDrag(pDetector);
        }
    }

    private void notifyRotate(RotateDetector pDetector) {
        if (pendingListener.isPresent()) {
            pendingListener.get().onRotate(pDetector);
        }
    }

    private void notifyScale(ScaleGestureDetector pDetector) {
        if (pendingListener.isPresent()) {
            pendingListener.get().onScale(pDetector);
        }
    }

    /**
     * Let the current listener know about the touch gesture that occurred with the given MotionEvent.
     *
     * @param pEvent the touch event that occurred
     * @param pListener the callback listener waiting for the event
     * @return always true
     */
    public boolean handleTouch(MotionEvent pEvent, TouchCallback pListener) {
        // The listener is replaced before the detectors run, so callbacks raised by this event
        // reach this caller. It stays set for later callbacks until the next event replaces it.
        this.pendingListener = Optional.of(pListener);
        // Every event goes to all three detectors in this order, so one event can report several
        // gestures.
        scaleDetector.onTouchEvent(pEvent);
        rotateDetector.onTouchEvent(pEvent);
        dragDetector.onTouchEvent(pEvent);
        // Returning true lets the view consume the event and keep receiving the rest of the
        // gesture.
        return true;
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector pDetector) {
            notifyScale(pDetector);
            // True tells the scale detector the event was handled, so the next scale factor is
            // measured from this point.
            return true;
        }
    }

    private class RotateListener extends RotateDetector.RotateListener {
        @Override
        public boolean onRotate(RotateDetector pDetector) {
            notifyRotate(pDetector);
            return true;
        }
    }

    private class DragGestureListener extends DragDetector.DragListener {
        @Override
        public boolean onDrag(DragDetector pDetector) {
            notifyDrag(pDetector);
            return true;
        }
    }

}
