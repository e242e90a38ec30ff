/*
 * Binds the alert_layout tree, exposing its AlertListView and NavigationToolbar alongside the
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind requires both
 * children to be present and otherwise throws with the resource name of the missing id.
 */
package app.alerts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.alerts.AlertListView;
import com.evnofen.feature.alerts.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AlertListView alertList;

    public final NavigationToolbar toolbar;

    private AlertLayoutBinding(ConstraintLayout rootView, AlertListView alertList,
            NavigationToolbar toolbar) {
        this.rootView = rootView;
        this.alertList = alertList;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlertLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with the optional addView below. This keeps the returned root equal
        // to the layout's own root view, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.alert_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertLayoutBinding bind(View rootView) {
        int id;
        // alert_list is checked before toolbar, so when both are absent the error names
        // alert_list.
        missingId: {
            id = R.id.alert_list;
            AlertListView alertList = (AlertListView) ViewBindings.findChildViewById(rootView, id);
            if (alertList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NavigationToolbar toolbar = (NavigationToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AlertLayoutBinding((ConstraintLayout) rootView, alertList, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
