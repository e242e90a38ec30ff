package drawing;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The drawing editor's content renderer as a layer: it draws on screen, at an export scale, and
 * takes touches.
 */
public interface Layer {
    void draw(Canvas canvas);

    void drawOnCanvas(Canvas canvas, float scale);

    boolean onTouchEvent(MotionEvent event);

    void setEnabled(boolean enabled);
}
