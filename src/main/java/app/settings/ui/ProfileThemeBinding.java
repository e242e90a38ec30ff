/*
 * Holds typed references for a theme-picker layout: a ConstraintLayout root with a Guideline, two
 * SettingsProfileThemeSelectorPanel views held as light and dark panels, and a divider. inflate
 * builds the tree and passes it to bind, which resolves the four children by ID in field order and
 * throws on the first miss.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evnofen.feature.settings.settings.subviews.SettingsProfileThemeSelectorPanel;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileThemeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * lightThemePanel and darkThemePanel share one type, so only their IDs tell them apart;
     * swapping the IDs would still compile and bind.
     */
    @NonNull
    public final SettingsProfileThemeSelectorPanel lightThemePanel;

    @NonNull
    public final SettingsProfileThemeSelectorPanel darkThemePanel;

    @NonNull
    public final View divider;

    private ProfileThemeBinding(@NonNull
            ConstraintLayout rootView,
            @NonNull Guideline guideline,
                                @NonNull SettingsProfileThemeSelectorPanel lightThemePanel,
                                @NonNull SettingsProfileThemeSelectorPanel darkThemePanel,
                                @NonNull View divider) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.lightThemePanel = lightThemePanel;
        this.darkThemePanel = darkThemePanel;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; addView below attaches the root.
        View root = inflater.inflate(LayoutIds.profileTheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.guideline;
            // findChildViewById is generic, so a view found under this ID but of another type
            // fails with ClassCastException at this assignment rather than returning null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = ViewIds.lightThemePanel;
            SettingsProfileThemeSelectorPanel lightThemePanel = ViewBindings.findChildViewById(rootView, id);
            if (lightThemePanel == null) {
                break missingId;
            }
            id = ViewIds.darkThemePanel;
            SettingsProfileThemeSelectorPanel darkThemePanel = ViewBindings.findChildViewById(rootView, id);
            if (darkThemePanel == null) {
                break missingId;
            }
            id = ViewIds.themeDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Reached only once all four lookups succeed; the root must be a ConstraintLayout.
            return new ProfileThemeBinding((ConstraintLayout) rootView, guideline,
                    lightThemePanel, darkThemePanel, divider);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
