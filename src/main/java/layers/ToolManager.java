package layers;

import android.view.MotionEvent;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import app.drawing.tool.ToolController;
import layer.Layer;

/**
 * The drawing's history: everything put on it (items, and each finished stroke), newest last.
 * current() takes the newest off (undo); peek() only looks at it.
 */
public final class ToolManager {
    private final ToolController toolController;
    private final List<Layer> history = new ArrayList<>();

    public ToolManager(ToolController toolController) {
        this.toolController = toolController;
    }

    public void register(Layer item) {
        history.add(item);
    }

    /** A lifted finger finishes the stroke: it goes into the history and the brush starts a new one. */
    public boolean onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (toolController.hasStroke()) {
                register(toolController.getStroke());
                toolController.addAction(toolController.getStroke().copy());
            } else if (toolController.hasPen()) {
                register(toolController.getPen());
                toolController.addGroup(toolController.getPen().copy());
            }
        }
        return false;
    }

    public Optional<Layer> current() {
        return history.isEmpty() ? Optional.<Layer>absent() : Optional.of(history.remove(history.size() - 1));
    }

    public Optional<Layer> peek() {
        return history.isEmpty() ? Optional.<Layer>absent() : Optional.of(history.get(history.size() - 1));
    }

    public List<Layer> items() {
        return history;
    }

    public void removeItem(Layer item) {
        history.remove(item);
    }

    public int count() {
        return history.size();
    }

    public void clear() {
        history.clear();
    }
}
