/*
 * Forwards draw and drawScene to each layer in the order added, so later layers paint over earlier
 * ones, and the scale reaches every layer unchanged.
 */
package layers;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import layer.Layer;

/** Layers drawn together, in the order added. */
public final class LayerGroup<T extends Layer> {
    private final List<T> layers = new ArrayList<>();

    public void add(T layer) {
        layers.add(layer);
    }

    public void draw(Canvas canvas) {
        for (T layer : layers) {
            layer.draw(canvas);
        }
    }

    public void drawScene(Canvas canvas, float scale) {
        for (T layer : layers) {
            layer.drawScene(canvas, scale);
        }
    }
}
