/*
 * Row holder for the font list. bind shows the font's name in its own typeface, toggles the
 * selection bracket, and installs a click listener that reports this holder's fixed position
 * together with the bound index to the SizeListener. unbind removes that listener, so a recycled
 * row keeps no stale callback.
 */
package app.ui.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.ui.custom_views.JCTextView;

import adapter.ItemHolder;
import callback.SizeListener;

public final class FontViewHolder extends ItemHolder<FontModel> {
    /**
     * Field initializers run after the super constructor has inflated font_item, so these lookups
     * see the inflated views.
     */
    private final JCTextView textView = (JCTextView) findView(R.id.textItem);
    private final ImageView selectedBracket = (ImageView) findView(R.id.mSelectedBracket);
    private final int position;
    private final SizeListener listener;

    public FontViewHolder(ViewGroup parent, int position, SizeListener listener) {
        super(parent.getContext(), R.layout.font_item, parent);
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void bind(final int index, final FontModel model) {
        textView.loadTypeface(getContext(), model.getId());
        textView.setText(model.getName());

        if (model.isSelected()) {
            selectedBracket.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bracket's space, so rows don't change size when
            // the selection moves.
            selectedBracket.setVisibility(View.INVISIBLE);
        }

        setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position comes from construction and index from this bind, so a recycled holder
                // reports the current item.
                listener.onSizeChanged(position, index);
            }
        });
    }

    @Override
    public void unbind() {
        setItemClickListener(null);
    }
}
