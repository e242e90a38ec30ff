/*
 * Adapts a list of items to an AdapterView. Each row gets an ItemHolder that createHolder makes,
 * and the holder is stored as the row view's tag so that a recycled row reuses its holder.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListAdapter over a list of items whose cells are ItemHolders made by createHolder.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;

    protected ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract ItemHolder<T> createHolder(int viewType, ViewGroup parent);

    protected final Context getContext() {
        return context;
    }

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
        // The id is the position itself, so a row's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder<T> holder;
        // A recycled view is reused only when its tag is an ItemHolder, which the else branch sets
        // on new rows. The old holder is unbound before it is bound to the new position.
        if (convertView != null && convertView.getTag() instanceof ItemHolder) {
            holder = (ItemHolder<T>) convertView.getTag();
            holder.unbind();
        } else {
            holder = createHolder(getItemViewType(position), parent);
            holder.getView().setTag(holder);
        }
        holder.bind(position, getItem(position));
        return holder.getView();
    }
}
