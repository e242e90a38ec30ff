/*
 * Binds a ConstraintLayout row holding a SwitchCompat and a TextView. Unlike SettingsSwitchBinding
 * it looks up the switch first and then the label, and it throws a NullPointerException naming the
 * first missing ID.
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

public final class SwitchRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextView textLabel;

    private SwitchRowBinding(@NonNull ConstraintLayout rootView,
                             @NonNull SwitchCompat switchControl,
                             @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.switchControl = switchControl;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, then added to parent only when requested; a null
        // parent with attachToParent true fails on addView.
        View root = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The switch comes first, so a layout missing both views reports
            // ViewIds.switchControl.
            id = ViewIds.switchControl;
            SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }
            id = ViewIds.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }
            // With both children present, the root is cast to ConstraintLayout, which throws
            // ClassCastException if it is another layout type.
            return new SwitchRowBinding((ConstraintLayout) rootView, switchControl, textLabel);
        }
        // The resource name read here gives the message a readable ID; getResourceName throws
        // Resources.NotFoundException for an ID the resources do not know.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
