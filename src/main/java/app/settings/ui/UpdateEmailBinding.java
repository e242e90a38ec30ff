/*
 * Binds a screen layout with an UpdateEmailView and a NavigationToolbar under a ConstraintLayout
 * root, with a one-argument inflate for callers that have no parent. bind resolves the email view
 * and then the toolbar by ID, throwing a NullPointerException with the missing ID's resource name.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.settings.email.UpdateEmailView;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateEmailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UpdateEmailView updateEmailView;

    @NonNull
    public final NavigationToolbar toolbar;

    private UpdateEmailBinding(@NonNull ConstraintLayout rootView,
                               @NonNull UpdateEmailView updateEmailView,
                               @NonNull NavigationToolbar toolbar) {
        this.rootView = rootView;
        this.updateEmailView = updateEmailView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Even with a parent, the view is inflated unattached and added below only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.updateEmail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The email view is looked up first, so a layout with neither child reports
            // ViewIds.updateEmailView.
            id = ViewIds.updateEmailView;
            UpdateEmailView updateEmailView = ViewBindings.findChildViewById(rootView, id);
            if (updateEmailView == null) {
                break missingId;
            }
            id = ViewIds.toolbar;
            NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, after both
            // lookups have passed.
            return new UpdateEmailBinding((ConstraintLayout) rootView, updateEmailView, toolbar);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
