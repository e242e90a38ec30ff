/*
 * Pairs an ARGB_8888 bitmap with a Canvas that draws into it. release recycles the bitmap once,
 * and the canvas must not be drawn on after that.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class OffscreenCanvas {
    public final Bitmap bitmap;
    public final Canvas canvas;

    public OffscreenCanvas(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    public void release() {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
