package layers;

import android.view.MotionEvent;

import app.drawing.tool.ToolController;
import layer.Layer;

/**
 * A layer that, besides the items put on it, takes each stroke the user starts with the tool
 * controller's brush or eraser.
 */
public final class ToolLayer extends UserActionsViewModel<Layer> {
    private final ToolController toolController;

    public ToolLayer(ToolController toolController) {
        this.toolController = toolController;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Layer stroke = toolController.hasStroke() ? toolController.getStroke()
                    : toolController.hasPen() ? toolController.getPen() : null;
            if (stroke != null && !items.contains(stroke)) {
                items.add(stroke);
            }
        }
        return false;
    }

    public int getCount() {
        return items.size();
    }
}
