/*
 * Builds rounded-corner colour swatches from a PaintItemModel: either a flat swatch, or a layered
 * one where a darker copy of the colour shows as a strip below the top layer. The corner shape is
 * built once from a dimension resource and shared by every swatch, so the radius comes from the
 * first context used.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

public final class PaintDrawables {
    private static RoundRectShape cornerShape;

    /**
     * Components are read as decimal strings; a non-numeric string throws NumberFormatException.
     */
    private static int[] getRgbComponents(PaintItemModel model) {
        int r = parseComponent(model.getR());
        int g = parseComponent(model.getG());
        int b = parseComponent(model.getB());

        return new int[]{r, g, b};
    }

    private static int parseComponent(String component) {
        return Integer.parseInt(component);
    }

    private static int getShadowColour(PaintItemModel item) {
        int[] components = getRgbComponents(item);

        for (int i = 0; i < components.length; i++) {
            // Each component is scaled by a constant factor below one and truncated back to int,
            // which darkens the colour. For example, 100 becomes 64.
            components[i] *= 0.64705884f;
        }

        return Color.rgb(components[0], components[1], components[2]);
    }

    /**
     * Fills the shared rounded shape with the model's colour. A null item throws
     * NullPointerException from checkNotNull.
     */
    public static Drawable createSwatch(Context context, PaintItemModel item) {
        com.google.common.base.Preconditions.checkNotNull(item, "The colour model cannot be null!");

        ShapeDrawable shapeDrawable = new ShapeDrawable(getCornerShape(context));
        shapeDrawable.getPaint().setColor(item.getColour());

        Drawable[] drawables = {shapeDrawable};

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);

        return shapeDrawable;
    }

    public static Drawable createLayeredSwatch(Context context, PaintItemModel item) {
        com.google.common.base.Preconditions.checkNotNull(item, "The colour model cannot be null!");

        // This height is the bottom inset of the top layer, so the shadow layer shows as a strip
        // of that height under it.
        int height = context.getResources().getDimensionPixelSize(R.dimen.app_rounded_view_layer_bottom);

        ShapeDrawable drawableShadow = new ShapeDrawable(getCornerShape(context));
        ShapeDrawable drawableTop = new ShapeDrawable(getCornerShape(context));

        drawableShadow.getPaint().setColor(getShadowColour(item));
        drawableTop.getPaint().setColor(item.getColour());

        Drawable[] drawables = {drawableShadow, drawableTop};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, height);

        return layerDrawable;
    }

    /**
     * The shape is built lazily on first use. All eight radii equal the dimension in pixels, which
     * gives four equal round corners, and the same shape instance is reused by every
     * ShapeDrawable.
     */
    private static RoundRectShape getCornerShape(Context context) {
        if (cornerShape == null) {
            float radius = (float) context.getResources().getDimensionPixelSize(R.dimen.app_rounded_view_corner_radius);
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            cornerShape = new RoundRectShape(radii, null, null);
        }

        return cornerShape;
    }
}
