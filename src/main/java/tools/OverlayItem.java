package tools;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An image laid over the whole drawing, above stickers and text.
 */
public interface OverlayItem {
    void draw(Canvas canvas);

    void drawOnCanvas(Canvas canvas, float scale);

    Rect getBounds();

    void setAlpha(int alpha);
}
