/*
 * Holder for a paint grid item whose layout is chosen by the caller. bind picks the background by
 * item type: a generated swatch for "PaintColor" or a drawable looked up by icon name for
 * "PaintBrush". It then shows the delete cross in delete mode and the tick only for selected items
 * outside delete mode. The cross may be absent from the layout, so every use is null-checked;
 * unbind hides both markers.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import adapter.ItemHolder;
import app.core.PaintDrawables;
import app.util2.DrawableUtils;

public class PaintImageViewHolder extends ItemHolder<PaintItemModel> {
    /**
     * Chooses between a plain swatch and a layered one that is mutated into its own state.
     */
    private final boolean mutable;
    private final ImageView image = (ImageView) findView(R.id.colourImage);
    private final ImageView selectedTick = (ImageView) findView(R.id.mSelectedTick);
    private final ImageView deleteCross = (ImageView) findView(R.id.mDeleteCross);

    public PaintImageViewHolder(Context context, int layout, ViewGroup parent, boolean mutable) {
        super(context, layout, parent);
        this.mutable = mutable;
    }

    private Drawable createDrawable(PaintItemModel item) {
        try {
            if (!mutable) {
                return PaintDrawables.createSwatch(getContext(), item);
            } else {
                // mutate gives the drawable its own state, so later changes don't reach other
                // drawables sharing the same constant state.
                return PaintDrawables.createLayeredSwatch(getContext(), item).mutate();
            }
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void unbind() {
        selectedTick.setVisibility(View.INVISIBLE);
        if (deleteCross != null) {
            deleteCross.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bind(int index, PaintItemModel item) {
        // Any other type leaves the background from the previous binding in place.
        if (item.getType().equals("PaintColor")) {
            image.setBackgroundDrawable(createDrawable(item));
        } else if (item.getType().equals("PaintBrush")) {
            image.setBackgroundDrawable(DrawableUtils.getDrawableByName(getContext(), item.getIconName()));
        }

        // The else binds to the inner if, so nothing happens when the layout has no cross.
        if (deleteCross != null)
            if (item.isInDeleteMode())
                deleteCross.setVisibility(View.VISIBLE);
            else
                deleteCross.setVisibility(View.INVISIBLE);

        // Delete mode hides the tick even for the selected item, so the cross and the tick never
        // show together.
        if (item.isSelected() && !item.isInDeleteMode()) {
            selectedTick.setVisibility(View.VISIBLE);
        } else {
            selectedTick.setVisibility(View.INVISIBLE);
        }
    }
}
