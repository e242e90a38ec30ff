/*
 * Binds the shimmer_grid layout, whose root is a ShimmerLayout holding six images and four
 * constraint layouts. inflate builds the tree and passes the root to bind, which looks up those
 * ten children by ID in order and throws, naming the first absent one. The root is stored twice,
 * as the private root and as the public shimmerView field, so both refer to the same
 * ShimmerLayout.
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

public final class ShimmerGridBinding implements ViewBinding {
  /**
   * Same object as shimmerView; getRoot returns it typed as ShimmerLayout.
   */
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final ConstraintLayout layoutFour;

  /**
   * Set from a cast of the root, not from a lookup, because findChildViewById searches only below
   * rootView and would never match the root itself.
   */
  @NonNull
  public final ShimmerLayout shimmerView;

  private ShimmerGridBinding(@NonNull ShimmerLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull ConstraintLayout layoutOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ConstraintLayout layoutTwo, @NonNull AppCompatImageView imageThree,
      @NonNull ConstraintLayout layoutThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull ConstraintLayout layoutFour, @NonNull ShimmerLayout shimmerView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.layoutOne = layoutOne;
    this.imageTwo = imageTwo;
    this.layoutTwo = layoutTwo;
    this.imageThree = imageThree;
    this.layoutThree = layoutThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.layoutFour = layoutFour;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the inflater returns the ShimmerLayout root itself; addView then
    // attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerGridBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order: image_one, layout_one, image_two, layout_two,
    // image_three, layout_three, then image_four to image_six and layout_four. A break leaves id
    // on the one that failed, so with layout_two and image_five both absent the error names
    // layout_two.
    missingId: {
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.layout_four;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a ShimmerLayout
      // throws ClassCastException here rather than the missing-view exception.
      ShimmerLayout shimmerView = (ShimmerLayout) rootView;

      return new ShimmerGridBinding((ShimmerLayout) rootView, imageOne, layoutOne, imageTwo,
          layoutTwo, imageThree, layoutThree, imageFour, imageFive, imageSix, layoutFour,
          shimmerView);
    }
    // Reached only through a break, when id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
