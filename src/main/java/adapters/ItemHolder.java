package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of an {@link ItemListAdapter}: inflates its layout once and binds an item into it.
 * Before each bind the optional views are hidden again, so a reused row starts plain.
 */
public abstract class ItemHolder<T> {

    private final Context context;
    private final View itemView;

    public ItemHolder(Context context, int layoutRes, ViewGroup parent) {
        this.context = context;
        this.itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        this.itemView.setTag(this);
    }

    public final Context getContext() {
        return context;
    }

    public final View getItemView() {
        return itemView;
    }

    protected final View findView(int id) {
        return itemView.findViewById(id);
    }

    protected abstract void hideOptionalViews();

    protected abstract void bindItem(int position, T item);

    final void bind(int position, T item) {
        hideOptionalViews();
        bindItem(position, item);
    }

    protected final void setItemBackgroundColor(int colour) {
        itemView.setBackgroundColor(colour);
    }

    protected final void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
