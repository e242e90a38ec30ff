/*
 * Smooths a 2D point by keeping separate seven-sample moving averages for x and y. The constructor
 * seeds both windows with the start value. Passing true to addX or addY resets that axis to the
 * new value instead of averaging it in.
 */
package app.core;

public class SmoothedPoint {
    private MovingAverage xSmoother;
    private MovingAverage ySmoother;

    public SmoothedPoint(float x, float y) {
        xSmoother = new MovingAverage(x);
        ySmoother = new MovingAverage(y);
    }

    public void addX(float x, boolean isStillFace) {
        xSmoother.addSample(x, isStillFace);
    }

    public void addY(float y, boolean isStillFace) {
        ySmoother.addSample(y, isStillFace);
    }

    public float getX() {
        return xSmoother.getAverage();
    }

    public float getY() {
        return ySmoother.getAverage();
    }
}
