package buffers;

import app.core.OffscreenCanvas;

/**
 * The two export-size canvases (608 by 608, the drawing's export width) that the JPEG export
 * renders into: the target and a scratch buffer. They are made once and reused.
 */
public enum BufferPool {
    INSTANCE;

    public static final int SIZE = 608;

    public static final class Buffers {
        public final OffscreenCanvas primary;
        public final OffscreenCanvas secondary;

        Buffers(OffscreenCanvas primary, OffscreenCanvas secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    private Buffers buffers;

    public synchronized Buffers acquire() {
        if (buffers == null || buffers.primary.bitmap.isRecycled() || buffers.secondary.bitmap.isRecycled()) {
            buffers = new Buffers(new OffscreenCanvas(SIZE, SIZE), new OffscreenCanvas(SIZE, SIZE));
        }
        return buffers;
    }
}
