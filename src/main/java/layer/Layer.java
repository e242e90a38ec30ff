package layer;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One drawable part of the drawing editor's scene: it draws itself on screen ({@link #draw}), at
 * an export scale ({@link #drawScene}), and takes touches.
 */
public interface Layer {
    void draw(Canvas canvas);

    void drawScene(Canvas canvas, float scale);

    boolean onTouch(MotionEvent event);

    void setEnabled(boolean enabled);
}
