/*
 * Binds the views of the countdown overlay layout. It has no content layout, and it has a nested
 * four-view group that is bound through ImageTextPairBinding. inflate creates the tree from
 * GwmLayouts.countdownOverlayLayout, may attach it, and calls bind. bind looks up nine direct
 * children, then finds the imageTextPair view and delegates it to ImageTextPairBinding.bind before
 * constructing the result. A missing view at either level ends in a NullPointerException naming
 * that view's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView;
import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountdownOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final JWMEventCountDownTextView countdownText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the references to the nested group's icons and labels. Its root is the view found under
   * GwmIds.imageTextPair, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ImageTextPairBinding contentBinding;

  /**
   * Private; only bind calls it, after every lookup, including the nested binding, has succeeded.
   */
  private CountdownOverlayBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final TextView badgeText,
      @NonNull final TextView captionText, @NonNull final JWMEventCountDownTextView countdownText,
      @NonNull final AppCompatImageView iconImage, @NonNull final ShapeableImageView imageView,
      @NonNull final View separatorView, @NonNull final TextView subtitleText,
      @NonNull final TextView titleText, @NonNull final ImageTextPairBinding contentBinding) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.countdownText = countdownText;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order checked is title, subtitle, separator, caption, image, countdown, badge, animation,
   * icon, then the nested group, and the first absent id is the one reported. Children missing
   * inside the nested group are reported by ImageTextPairBinding.bind itself, with their own ids
   * rather than imageTextPair.
   */
  @NonNull
  public static CountdownOverlayBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Every null check breaks out of this block to the shared throw below; only a full pass
    // reaches the return.
    missingId: {
      id = GwmIds.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GwmIds.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = GwmIds.separatorView;
      final View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = GwmIds.captionText;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = GwmIds.imageView;
      final ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = GwmIds.countdownText;
      final JWMEventCountDownTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = GwmIds.badgeText;
      final TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = GwmIds.animationView;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = GwmIds.iconImage;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = GwmIds.imageTextPair;
      final View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The nested bind runs only after its container is known to exist. It throws by itself if
      // any of its four children is absent, so a partly bound overlay is never returned.
      final ImageTextPairBinding binding_contentBinding = ImageTextPairBinding.bind(contentBinding);

      // Casting rootView last means a root of the wrong type raises ClassCastException only once
      // all children have been found.
      return new CountdownOverlayBinding((ConstraintLayout) rootView, animationView, badgeText, captionText, countdownText, iconImage, imageView, separatorView, subtitleText, titleText, binding_contentBinding);
    }
    // id still holds the value assigned just before the failed lookup, so the reported name
    // matches the view that was missing.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CountdownOverlayBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches the root; the explicit
    // addView below does that. Calling with attachToParent true and a null parent throws
    // NullPointerException.
    final View root = layoutInflater.inflate(GwmLayouts.countdownOverlayLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
