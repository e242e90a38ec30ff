/*
 * Rows of paint swatches backed by the same list given to the base adapter, so addColour appends
 * straight into the data the adapter shows. The row layout is chosen once in the constructor, and
 * every PaintImageViewHolder gets that layout and the selectable flag.
 */
package app.customise;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import java.util.List;

import adapter.ItemHolder;
import adapter.ItemListAdapter;
import app.ui.picker.PaintImageViewHolder;

public final class ColourListAdapter extends ItemListAdapter<PaintItemModel> {
    private List<PaintItemModel> paints;
    private final boolean selectable;
    private final int layoutId;

    /**
     * largerLayout picks the larger row layout, and selectable is handed to every holder.
     */
    public ColourListAdapter(Context context, List<PaintItemModel> data, boolean largerLayout, boolean selectable) {
        super(context, data);
        this.paints = data;
        this.selectable = selectable;
        layoutId = largerLayout ? R.layout.list_colour_larger : R.layout.list_colour;
    }

    /**
     * Only the RGB channels are kept, as decimal strings, and alpha is dropped. For 0xFF102030 the
     * new paint gets R "16", G "32" and B "48".
     */
    public void addColour(int colour) {
        final PaintItemModel paint = new PaintItemModel();
        paint.setR(String.valueOf(Color.red(colour)));
        paint.setG(String.valueOf(Color.green(colour)));
        paint.setB(String.valueOf(Color.blue(colour)));
        paint.setType("PaintColor");
        paints.add(paint);
    }

    @Override
    protected ItemHolder<PaintItemModel> createHolder(final int viewType, final ViewGroup parent) {
        return new PaintImageViewHolder(getContext(), layoutId, parent, selectable);
    }
}
