package layers;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import layer.Layer;

/**
 * One layer of the drawing holding items in drawing order (last on top). attach brings an item it
 * holds to the top; detach takes it out.
 */
public class UserActionsViewModel<T extends Layer> implements Layer {
    protected final List<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public void attach(Layer item) {
        if (items.remove(item)) {
            items.add(castItem(item));
        }
    }

    public void detach(Layer item) {
        items.remove(item);
    }

    @SuppressWarnings("unchecked")
    private T castItem(Layer item) {
        return (T) item;
    }

    public void clear() {
        items.clear();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void draw(Canvas canvas) {
        for (T item : items) {
            item.draw(canvas);
        }
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        for (T item : items) {
            item.drawScene(canvas, scale);
        }
    }

    /** Touches move only the selected item, which the tool controller hands them to. */
    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (T item : items) {
            item.setEnabled(enabled);
        }
    }
}
