/*
 * Holder for a colour chip in the font_colour_item layout. bind paints the chip with the item's
 * colour, or with white plus a "no colour" icon for the deselect entry. It marks the selection
 * with a bracket and routes clicks on the container to the SizeListener with the holder's position
 * and the bound index. unbind clears that listener.
 */
package app.ui.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import adapter.ItemHolder;
import callback.SizeListener;

public class PaintViewHolder extends ItemHolder<PaintItemModel> {
    private final View colourView = findView(R.id.colourItem);
    private final ImageView selectedBracket = (ImageView) findView(R.id.mSelectedBracket);
    private final ImageView noColourIcon = (ImageView) findView(R.id.mNoColour);
    private final RelativeLayout colourContainer = (RelativeLayout) findView(R.id.mColourContainer);

    /**
     * Fixed at construction and shared by every bind, unlike the per-bind index.
     */
    private final int position;
    private final SizeListener listener;

    public PaintViewHolder(ViewGroup parent, int position, SizeListener listener) {
        super(parent.getContext(), R.layout.font_colour_item, parent);
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void bind(final int index, final PaintItemModel item) {
        if (item.isDeselect()) {
            noColourIcon.setVisibility(View.VISIBLE);
            // The deselect entry ignores the item's colour and shows a white chip under the icon.
            colourView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            noColourIcon.setVisibility(View.INVISIBLE);
            colourView.setBackgroundColor(item.getColour());
        }

        if (item.isSelected()) {
            selectedBracket.setVisibility(View.VISIBLE);
        } else {
            selectedBracket.setVisibility(View.INVISIBLE);
        }

        // A new listener on each bind captures the current index, replacing the previous one.
        colourContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSizeChanged(position, index);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listener stops a recycled chip from reporting the previous item's index.
        colourContainer.setOnClickListener(null);
    }
}
