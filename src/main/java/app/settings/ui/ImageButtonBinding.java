/*
 * Binds one inflated layout to typed fields: a ConstraintLayout root holding a divider View, an
 * ImageButton and an ImageView. inflate builds the tree and calls bind, which looks each child up
 * by ID and fails with a NullPointerException naming the first ID it cannot find.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView imageView;

    private ImageButtonBinding(@NonNull ConstraintLayout rootView,
                               @NonNull View divider,
                               @NonNull ImageButton imageButton,
                               @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageButton = imageButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done by hand afterwards, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.imageButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the error code below, with id still holding the ID
        // of the lookup that failed.
        missingId:
        {
            id = ViewIds.imageDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }
            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImageButtonBinding((ConstraintLayout) rootView, divider, imageButton,
                    imageView);
        }
        // getResourceName turns the int ID into its resource name for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
