/*
 * Binds the shimmer_row layout, a ConstraintLayout root whose descendants include an inner layout,
 * four images and a ShimmerLayout. inflate builds the tree and passes it to bind, which finds the
 * six children by ID. It returns a holder only when all six exist; otherwise it throws with the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  /**
   * Unlike the grid binding, this ShimmerLayout is a descendant looked up by shimmer_view, not the
   * root.
   */
  @NonNull
  public final ShimmerLayout shimmerView;

  private ShimmerRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull ShimmerLayout shimmerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attaching is off; the manual addView needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowBinding bind(@NonNull View rootView) {
    int id;
    // The image fields are numbered by lookup order, not by ID: imageOne is start_image, imageTwo
    // is preview_image, imageThree is detail_view and imageFour is end_image, while layout comes
    // from layout_one.
    missingId: {
      id = R.id.layout_one;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.start_image;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.detail_view;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.end_image;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // Checked last, so shimmer_view is named in the error only when every earlier ID was found.
      id = R.id.shimmer_view;
      ShimmerLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new ShimmerRowBinding((ConstraintLayout) rootView, layout, imageOne, imageTwo,
          imageThree, imageFour, shimmerView);
    }
    // The message joins the fixed prefix with the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
