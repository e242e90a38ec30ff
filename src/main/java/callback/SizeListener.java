/*
 * Receives a width and height each time an implementer reports a size change.
 */
package callback;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
