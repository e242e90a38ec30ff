/*
 * Implements every TouchListener callback with an empty body, so all touch events are ignored.
 */
package app.touch;

import gesture.TouchListener;

public class NoOpTouchListener implements TouchListener {
    @Override
    public void onMove(float pX, float pY) { }

    @Override
    public void onDown(float pX, float pY) { }

    @Override
    public void onUp(float pX, float pY) { }
}
