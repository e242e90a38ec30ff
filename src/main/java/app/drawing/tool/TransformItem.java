/*
 * Adds a short tap-zoom to items that have a gesture transform. startAnimation records a per-call
 * step. Each currentMatrix call then grows the drawn scale until 150 ms have passed, and shrinks
 * it back to the transform's scale after that.
 */
package app.drawing.tool;

import android.graphics.Matrix;
import android.graphics.Rect;

import gesture.transform.GestureTransform;
import layer.Element;

public abstract class TransformItem implements Element {

    private boolean animating;
    private long animationEnd;
    private float scaleStep;
    private float currentScale;

    @Override
    public final void startAnimation() {
        animationEnd = System.currentTimeMillis() + 150;
        currentScale = getTransform().getScale();
        // The step is 1.5% of the current scale, so scale 2 gives 0.03. Growth depends on how many
        // calls land in the window: five calls reach 2.15.
        scaleStep = ((getTransform().getScale() * 1.1f) - currentScale) * 0.15f;
        animating = true;
    }

    public final Matrix currentMatrix() {

        if (animating) {
            if (System.currentTimeMillis() < animationEnd) {
                currentScale += scaleStep;
            } else {
                currentScale -= scaleStep;
                // The animation ends once the value is at or below the resting scale, and this
                // call still uses the last shrunk value.
                if (currentScale <= getTransform().getScale()) {
                    animating = false;
                }
            }
            return getTransform().transformMatrixScaled(getBounds(), currentScale);
        } else {
            return getTransform().transformMatrix(getBounds());
        }
    }

    @Override
    public abstract GestureTransform getTransform();

    public abstract Rect getBounds();
}
