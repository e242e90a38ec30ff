/*
 * Holds direct references to the views of one countdown card layout, so callers do not repeat id
 * lookups. inflate builds the view tree from GwmLayouts.countdownCardLayout, attaches it to a
 * parent if asked, and hands the root to bind. bind resolves ten child views by id and stops at
 * the first one it cannot find, throwing with that id's resource name; otherwise it passes every
 * view to the private constructor. Instances never change after construction, and getRoot returns
 * the same ConstraintLayout that bind received.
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

public final class CountdownCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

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
   * Private, so instances come only from bind, and bind calls it only after every argument has
   * been found non-null.
   */
  private CountdownCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final TextView badgeText,
      @NonNull final TextView captionText, @NonNull final ConstraintLayout contentLayout,
      @NonNull final JWMEventCountDownTextView countdownText,
      @NonNull final AppCompatImageView iconImage, @NonNull final ShapeableImageView imageView,
      @NonNull final View separatorView, @NonNull final TextView subtitleText,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.countdownText = countdownText;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order: title, subtitle, separator, content layout, caption, image,
   * countdown, badge, animation, icon. If subtitleText and badgeText are both absent, the
   * exception names only subtitleText, because the block is left at the first null.
   */
  @NonNull
  public static CountdownCardBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // The labeled block lets every failed check jump to one shared throw. Reaching the end means
    // all lookups succeeded, so the return inside is the only normal exit.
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

      id = GwmIds.contentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The cast happens only after all children are found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view exception.
      return new CountdownCardBinding((ConstraintLayout) rootView, animationView, badgeText, captionText, contentLayout, countdownText, iconImage, imageView, separatorView, subtitleText, titleText);
    }
    // Each step assigns id before searching, so id still holds the value of the failed lookup
    // here. getResourceName turns it into the full package:type/entry name.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CountdownCardBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding it; attachment is done separately below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    final View root = layoutInflater.inflate(GwmLayouts.countdownCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
