/*
 * Binds the six views of the image-button layout: a headline, a thumbnail, a close button, two
 * text views and an inner ConstraintLayout. inflate builds GwmLayouts.imageButtonLayout and hands
 * the root to bind. bind resolves each child by id and throws on the first one that is absent.
 * Several fields hold views whose ids have different names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final HighlightableTextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private; reached only from bind after all six lookups return non-null views.
   */
  private ImageButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton closeButton, @NonNull final ShapeableImageView imageView,
      @NonNull final ConstraintLayout innerLayout, @NonNull final TextView labelText,
      @NonNull final HighlightableTextView titleText, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field and id names differ here: titleText comes from headlineText, imageView from
   * thumbnailImage, labelText from nameText and valueText from hintText. The order checked is
   * headline, thumbnail, close, name, hint, inner layout, so a layout lacking both close and hint
   * is reported as missing closeButton.
   */
  @NonNull
  public static ImageButtonBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Each failed check leaves this block, so one throw handles every missing view.
    missingId: {
      id = GwmIds.headlineText;
      final HighlightableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GwmIds.thumbnailImage;
      final ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = GwmIds.closeButton;
      final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = GwmIds.nameText;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = GwmIds.hintText;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = GwmIds.innerLayout;
      final ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // rootView is cast only here, so it must be a ConstraintLayout; any other type fails with
      // ClassCastException after the lookups.
      return new ImageButtonBinding((ConstraintLayout) rootView, closeButton, imageView, innerLayout, labelText, titleText, valueText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params during inflation. Attaching is left to addView, which requires
    // a non-null parent when attachToParent is true.
    final View root = layoutInflater.inflate(GwmLayouts.imageButtonLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
