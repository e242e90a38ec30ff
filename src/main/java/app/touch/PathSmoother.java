/*
 * Accumulates touches into a single Path that is never reset. onDown starts a new contour, each
 * onMove adds a curve, and onUp finishes with a straight line to the lift point.
 */
package app.touch;

import android.graphics.Path;

import gesture.TouchListener;

/**
 * Builds a smoothed path from touch points, curving through the midpoints between them.
 */
public final class PathSmoother implements TouchListener {

    private final Path path = new Path();

    private float lastX;
    private float lastY;


    @Override
    public void onMove(float pX, float pY) {
        float dx = Math.abs(pX - lastX);
        float dy = Math.abs(pY - lastY);

        if (dx >= 0 || dy >= 0) {
            // Ends at the midpoint, with the previous point as control. For example, last (0,0)
            // and new (10,20) give a curve ending at (5,10).
            path.quadTo(lastX, lastY, (pX + lastX) / 2, (pY + lastY) / 2);
            lastX = pX;
            lastY = pY;
        }
    }

    @Override
    public void onDown(float pX, float pY) {
        path.moveTo(pX, pY);
        lastX = pX;
        lastY = pY;
    }

    @Override
    public void onUp(float pX, float pY) {
        path.lineTo(pX, pY);
    }

    public Path getPath() {
        return path;
    }
}
