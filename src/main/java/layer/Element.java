package layer;

import android.graphics.Canvas;

import gesture.transform.GestureTransform;

/**
 * An item placed on the drawing (sticker, text, image) that the user moves, scales and rotates.
 */
public interface Element extends Layer {
    void startAnimation();

    GestureTransform getTransform();

    void drawOverlay(Canvas canvas, float scale);

    boolean contains(float x, float y);
}
