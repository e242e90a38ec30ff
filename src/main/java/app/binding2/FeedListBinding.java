/*
 * Gives typed access to the feed_list layout: a RecyclerView and a SwipeRefreshLayout inside a
 * ConstraintLayout root. The single inflate method inflates the layout, optionally adds it to a
 * parent and passes the root to bind, which finds both children or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnofen.feature.gwm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;

    private FeedListBinding(ConstraintLayout rootView, RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }
    @Override
    public ConstraintLayout getRoot()  {
        return this.rootView;
    }
    /**
     * Checks item_list before refresh_layout; id is reassigned before each lookup, so the
     * exception names whichever one came back null.
     */
    public static FeedListBinding bind(View view) {
        int id = R.id.item_list;
        RecyclerView itemList = ViewBindings.findChildViewById(view, id);
        if (itemList != null) {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null)
                return new FeedListBinding((ConstraintLayout) view, itemList, refreshLayout);

        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    public static FeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding by hand keeps the returned root as the new
        // layout; a null parent with attachToParent true throws at addView.
        View inflate = inflater.inflate(R.layout.feed_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
