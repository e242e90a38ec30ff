package gesture;

/**
 * Receives the down, move and up points of a single-finger touch.
 */
public interface TouchListener {
    void onDown(float pX, float pY);

    void onMove(float pX, float pY);

    void onUp(float pX, float pY);
}
