package bitmaps;

import app.core.OffscreenCanvas;

/**
 * Hands out reusable output bitmaps (with a canvas drawing into them), one per size, so that
 * repeated captures of the same size don't allocate a new bitmap each time.
 */
public enum BitmapProvider {
    INSTANCE;

    public static final class Pool {
        private OffscreenCanvas last;

        /** A bitmap of this size; the previous one is reused when its size matches. */
        public synchronized OffscreenCanvas obtain(int width, int height) {
            if (last == null || last.bitmap.isRecycled() || last.bitmap.getWidth() != width || last.bitmap.getHeight() != height) {
                last = new OffscreenCanvas(width, height);
            }
            return last;
        }
    }

    private final Pool pool = new Pool();

    public Pool getPool() {
        return pool;
    }
}
