package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one list cell: inflates its layout into the parent's context and binds an item to it.
 * ItemListAdapter keeps the holder as the cell view's tag and rebinds it on reuse.
 */
public abstract class ItemHolder<T> {

    private final Context context;
    private final View view;

    protected ItemHolder(Context context, int layoutId, ViewGroup parent) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /** Shows the item at index in this cell. */
    public abstract void bind(int index, T item);

    /** Called before the cell is bound to another item. */
    public void unbind() {
    }

    public final View getView() {
        return view;
    }

    protected final Context getContext() {
        return context;
    }

    protected final View findView(int id) {
        return view.findViewById(id);
    }

    /** Sets (or with null, clears) the listener for a tap on the whole cell. */
    protected final void setItemClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (listener == null) view.setClickable(false);
    }
}
