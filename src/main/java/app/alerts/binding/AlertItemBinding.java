/*
 * Holds typed references to the twelve child views of the alert_item layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order and creates the binding only when every one
 * is found. Otherwise it throws, naming the first missing id. All fields are final and set once in
 * the private constructor, so a binding always holds exactly the views found at bind time.
 */
package app.alerts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.feature.alerts.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so a root of
     * any other type fails with ClassCastException before the constructor runs.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView avatarImage;

    public final AppCompatImageView badgeImage;

    public final TextView titleText;

    public final AppCompatImageView thumbnailImage;

    public final AppCompatImageView closeImage;

    public final TextView subtitleText;

    public final TextView bodyText;

    public final AppCompatImageView arrowImage;

    public final RichButton primaryButton;

    public final ConstraintLayout actionLayout;

    public final RichButton secondaryButton;

    public final RichButton tertiaryButton;

    private AlertItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImage,
            AppCompatImageView badgeImage, TextView titleText, AppCompatImageView thumbnailImage,
            AppCompatImageView closeImage, TextView subtitleText, TextView bodyText,
            AppCompatImageView arrowImage, RichButton primaryButton, ConstraintLayout actionLayout,
            RichButton secondaryButton, RichButton tertiaryButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.arrowImage = arrowImage;
        this.primaryButton = primaryButton;
        this.actionLayout = actionLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root gets no layout params from a parent
     * container.
     */
    public static AlertItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens separately below. This
        // way bind always receives the layout's own root rather than the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(R.layout.alert_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertItemBinding bind(View rootView) {
        // Set before each lookup, so on a break it still holds the id of the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and falling through
        // to the error path; full success returns from inside the block.
        missingId: {
            id = R.id.avatar_image;
            // Searches rootView's descendants for the id. A null result means the layout lacks
            // that view; a view of another class here fails the cast with ClassCastException
            // instead.
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.primary_button;
            RichButton primaryButton = (RichButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.action_layout;
            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            RichButton secondaryButton = (RichButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.tertiary_button;
            RichButton tertiaryButton = (RichButton) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            return new AlertItemBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
                    titleText, thumbnailImage, closeImage, subtitleText, bodyText, arrowImage,
                    primaryButton, actionLayout, secondaryButton, tertiaryButton);
        }
        // Turns the numeric id into its resource name for the message. For example, a layout
        // without close_image stops at that lookup and reports its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, and no partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
