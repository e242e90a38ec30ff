/*
 * Keeps layers last-in first-out over a list: push appends, pop removes from the end, and draw
 * walks oldest to newest so newer layers paint on top.
 */
package layers;

import android.graphics.Canvas;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import layer.Layer;

/** Finished layers of the drawing, oldest at the bottom; pop gives back the newest. */
public final class LayerStack<T extends Layer> {
    private final List<T> layers = new ArrayList<>();

    public void push(T layer) {
        layers.add(layer);
    }

    public Optional<T> pop() {
        // On empty it returns absent rather than throwing, so pop needs no prior hasItems check.
        return layers.isEmpty() ? Optional.<T>absent() : Optional.of(layers.remove(layers.size() - 1));
    }

    public int size() {
        return layers.size();
    }

    public boolean hasItems() {
        return !layers.isEmpty();
    }

    public void clear() {
        layers.clear();
    }

    public void draw(Canvas canvas) {
        for (T layer : layers) {
            layer.draw(canvas);
        }
    }

    /**
     * Same oldest-first order as draw, with each layer rendering at the given scale.
     */
    public void drawOnCanvas(Canvas canvas, float scale) {
        for (T layer : layers) {
            layer.drawScene(canvas, scale);
        }
    }

    public void setEnabled(boolean enabled) {
        for (T layer : layers) {
            layer.setEnabled(enabled);
        }
    }
}
