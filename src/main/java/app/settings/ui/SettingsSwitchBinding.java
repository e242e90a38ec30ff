/*
 * Binds a row layout with a TextView label and a SwitchCompat toggle under a ConstraintLayout
 * root. bind finds the label and then the toggle by ID, and throws a NullPointerException naming
 * the first one missing.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsSwitchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchCompat toggle;

    private SettingsSwitchBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView label,
                                  @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.label = label;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached from the parent so it can be attached by hand below; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(LayoutIds.settingsSwitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The label is fetched before the toggle, so a layout lacking both reports
            // ViewIds.label.
            id = ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = ViewIds.toggle;
            // The generic lookup casts on assignment: a view under this ID that is not a
            // SwitchCompat throws ClassCastException.
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }
            return new SettingsSwitchBinding((ConstraintLayout) rootView, label, toggle);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
