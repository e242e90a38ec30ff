/*
 * Binds two icon-and-label pairs inside a ConstraintLayout. It has no inflate method, so it is
 * built only by calling bind on an existing view, as CountdownOverlayBinding does with its nested
 * group. bind checks left icon, left label, right icon and right label in that order and throws
 * for the first one absent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.feature.gwm.GwmIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView rightLabel;

  /**
   * Private; bind supplies all four children only after each one has been found.
   */
  private ImageTextPairBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView leftIcon, @NonNull final TextView leftLabel,
      @NonNull final AppCompatImageView rightIcon, @NonNull final TextView rightLabel) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Leaving the block on any null lookup sends control to the throw, with id holding the missing
    // view's id.
    missingId: {
      id = GwmIds.leftIcon;
      final AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = GwmIds.leftLabel;
      final TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = GwmIds.rightIcon;
      final AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = GwmIds.rightLabel;
      final TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast fails with ClassCastException,
      // even when all four children exist.
      return new ImageTextPairBinding((ConstraintLayout) rootView, leftIcon, leftLabel, rightIcon, rightLabel);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
