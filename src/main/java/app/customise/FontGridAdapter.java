package app.customise;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.popjam.model.FontModel;

import java.util.List;

import adapter.ItemHolder;
import adapter.ItemListAdapter;
import app.ui.picker.FontViewHolder;
import callback.SizeListener;

/**
 * Grid of fonts for one picker page. FontPickerPagerAdapter passes its page position as page
 * and itself as the listener that each FontViewHolder receives.
 */
public class FontGridAdapter extends ItemListAdapter<FontModel> {
    private final int page;
    private final SizeListener listener;

    public FontGridAdapter(Context context, List<FontModel> items, int page, SizeListener listener) {
        super(context, items);
        this.page = page;
        this.listener = listener;
    }
    @Override
    protected ItemHolder<FontModel> createHolder(int viewType, ViewGroup parent) {
        return new FontViewHolder(parent, page, listener);
    }
}
