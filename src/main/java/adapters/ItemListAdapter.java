package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a fixed list of items, each drawn by the {@link ItemHolder} that
 * createViewHolder makes; a row view is reused with its holder.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;

    public ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public final Context getContext() {
        return context;
    }

    protected abstract ItemHolder<T> createViewHolder(int position, ViewGroup parent);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder<T> holder = convertView != null && convertView.getTag() instanceof ItemHolder
                ? (ItemHolder<T>) convertView.getTag()
                : createViewHolder(position, parent);
        holder.bind(position, getItem(position));
        return holder.getItemView();
    }
}
