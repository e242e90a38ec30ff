/*
 * List of sticker-pack cells, each linked to the store view.
 */
package app.customise;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.alerts.model.Event;
import adapter.ItemHolder;
import adapter.ItemListAdapter;
import com.jalromex.popjam.ui.sticker_store.StickerStoreView;
import store.ui.PackCell;

public final class StickerListAdapter extends ItemListAdapter<Event> {
    StickerStoreView listener;

    /**
     * Each PackCell receives whatever store view is set when it is created, so setStoreView must
     * come before holders are made. Setting it later leaves existing cells with the earlier value.
     */
    @Override
    protected ItemHolder<Event> createHolder(final int viewType, final ViewGroup parent) {
        final PackCell packCell = new PackCell(getContext(), parent);
        packCell.setStore(listener);
        return packCell;
    }

    public StickerListAdapter(Context context, List<Event> itemList) {
        super(context, itemList);
    }

    public void setStoreView(final StickerStoreView listener) {
        this.listener = listener;
    }
}
