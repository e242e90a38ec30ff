/*
 * Gives typed access to the profile_item layout: an async avatar image, name and subtitle text, a
 * badge image, a countdown timer text and a nested ImageTextPairBinding, all under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind, which resolves
 * each child in order and builds the binding, or throws naming the first missing ID. The root
 * doubles as containerLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView;
import com.evnofen.feature.gwm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AsyncImageView avatarImage;

    /**
     * Not looked up by ID; bind fills it with the root itself, so it is the same object getRoot
     * returns.
     */
    public final ConstraintLayout containerLayout;

    public final TextView nameText;

    public final AppCompatImageView badgeImage;

    public final JWMEventCountDownTextView timerText;

    public final TextView subtitleText;

    /**
     * Binding for the view under R.id.actions_binding, produced by ImageTextPairBinding.bind
     * rather than holding that view directly.
     */
    public final ImageTextPairBinding actionsBinding;

    private ProfileItemBinding(ConstraintLayout rootView, AsyncImageView avatarImage, ConstraintLayout containerLayout, TextView nameText, AppCompatImageView badgeImage, JWMEventCountDownTextView timerText, TextView subtitleText, ImageTextPairBinding actionsBinding) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.timerText = timerText;
        this.subtitleText = subtitleText;
        this.actionsBinding = actionsBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProfileItemBinding bind(View view) {
        int i = R.id.avatar_image;
        AsyncImageView asyncImageView = ViewBindings.findChildViewById(view, i);
        if (asyncImageView != null) {
            // The root is cast right after avatar_image is found, so a non-ConstraintLayout root
            // throws ClassCastException here even if later views are missing.
            ConstraintLayout root = (ConstraintLayout) view;
            i = R.id.name_text;
            TextView nameTextView = ViewBindings.findChildViewById(view, i);
            if (nameTextView != null) {
                i = R.id.badge_image;
                AppCompatImageView badgeImageView = ViewBindings.findChildViewById(view, i);
                if (badgeImageView != null) {
                    i = R.id.timer_text;
                    JWMEventCountDownTextView timerTextView = ViewBindings.findChildViewById(view, i);
                    if (timerTextView != null) {
                        i = R.id.subtitle_text;
                        TextView subtitleTextView = ViewBindings.findChildViewById(view, i);
                        if (subtitleTextView != null) {
                            i = R.id.actions_binding;
                            View imageTextPairView = ViewBindings.findChildViewById(view, i);
                            if (imageTextPairView != null) {
                                // Called only after every other required view is found; anything
                                // it throws propagates out of this bind.
                                ImageTextPairBinding imageTextPairBinding = ImageTextPairBinding.bind(imageTextPairView);
                                // root is passed for both rootView and containerLayout.
                                return new ProfileItemBinding(root, asyncImageView, root, nameTextView, badgeImageView, timerTextView, subtitleTextView, imageTextPairBinding);
                            }
                        }
                    }
                }
            }
        }
        // i names the lookup that failed; for example, a missing timer_text leaves
        // R.id.timer_text, and subtitle_text and actions_binding are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProfileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.profile_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
