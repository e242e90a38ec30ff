/*
 * Binds the shimmer_placeholder tree: five AppCompatImageView placeholders, a content
 * ConstraintLayout and a ShimmerLayout, under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the seven children in a fixed order. It either constructs the
 * binding or throws with the resource name of the first id it could not find.
 */
package app.alerts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.feature.alerts.R;

import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Fields are bound by position: imageOne to placeholder_image, imageTwo to avatar_image,
     * imageThree to title, imageFour to subtitle and imageFive to body.
     */
    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageFive;

    public final ConstraintLayout contentLayout;

    public final ShimmerLayout shimmer;

    private ShimmerPlaceholderBinding(ConstraintLayout rootView, AppCompatImageView imageOne,
            AppCompatImageView imageTwo, AppCompatImageView imageThree,
            AppCompatImageView imageFour, AppCompatImageView imageFive,
            ConstraintLayout contentLayout, ShimmerLayout shimmer) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.contentLayout = contentLayout;
        this.shimmer = shimmer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShimmerPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShimmerPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added manually if asked, so bind always receives the layout's
        // ConstraintLayout root itself.
        View root = inflater.inflate(R.layout.shimmer_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.placeholder_image;
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // In this layout the title, subtitle and body ids must refer to AppCompatImageView
            // instances. A view of another class under one of these ids fails the cast with
            // ClassCastException rather than reaching the missing-id message.
            id = R.id.title;
            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.body;
            AppCompatImageView imageFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // shimmer is looked up last, so its absence is reported only when all six earlier
            // views were found.
            id = R.id.shimmer;
            ShimmerLayout shimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            return new ShimmerPlaceholderBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                    imageThree, imageFour, imageFive, contentLayout, shimmer);
        }
        // Resource name of the failing id. For example, a layout missing content_layout reports
        // that name after the five image lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
