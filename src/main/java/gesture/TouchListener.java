package gesture;

/**
 * Receives the single-finger touches of a view, in view coordinates: down, each move, and up.
 */
public interface TouchListener {
    void onDown(float x, float y);

    void onMove(float x, float y);

    void onUp(float x, float y);
}
