package app.customise;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import java.util.List;

import adapter.ItemHolder;
import adapter.ItemListAdapter;
import app.ui.picker.PaintViewHolder;
import callback.SizeListener;

/**
 * Grid of paints for one picker page. PaintPickerPagerAdapter passes its page position as page
 * and itself as the listener that each PaintViewHolder receives.
 */
public class ColourGridAdapter extends ItemListAdapter<PaintItemModel> {
    private final int page;
    private final SizeListener listener;

    public ColourGridAdapter(Context context, List<PaintItemModel> paints, int page, SizeListener listener) {
        super(context, paints);
        this.page = page;
        this.listener = listener;
    }

    @Override
    protected ItemHolder<PaintItemModel> createHolder(int viewtype, ViewGroup parent) {
        return new PaintViewHolder(parent, page, listener);
    }
}
