/*
 * Binds the alert_recycler tree, exposing its SwipeRefreshLayout and RecyclerView under a
 * ConstraintLayout root. Only the three-argument inflate exists here, so callers always pass a
 * parent argument and choose whether to attach. bind then requires both children and otherwise
 * throws with the resource name of the missing id.
 */
package app.alerts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnofen.feature.alerts.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertRecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    private AlertRecyclerBinding(ConstraintLayout rootView, SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlertRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.alert_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The lookup covers all descendants of the root, not only its direct children, so
            // recycler_view may sit inside refresh_layout.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new AlertRecyclerBinding((ConstraintLayout) rootView, refreshLayout,
                    recyclerView);
        }
        // Resource name of whichever of the two ids failed; refresh_layout is reported first if
        // both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
