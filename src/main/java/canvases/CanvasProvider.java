package canvases;

import app.core.OffscreenCanvas;

/**
 * Makes the offscreen canvases the drawing view renders its frame into.
 */
public enum CanvasProvider {
    INSTANCE;

    public interface Factory {
        OffscreenCanvas create(int width, int height);
    }

    private final Factory factory = OffscreenCanvas::new;

    public Factory factory() {
        return factory;
    }
}
