/*
 * Binds a shimmer placeholder layout: an inner container, two image views and a ShimmerLayout, all
 * inside a ConstraintLayout root. inflate inflates the tree and hands it to bind, which resolves
 * the four children in a fixed order and constructs the binding only when each lookup succeeds.
 * The first absent child ends bind with a NullPointerException naming its resource, so later
 * children are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fl.FriendsListStyles;
import fl.ResourceIds;
import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Looked up under the alternateImage id.
   */
  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final ShimmerLayout shimmer;

  private ShimmerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView image2, @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.image2 = image2;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(FriendsListStyles.shimmerImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order container, image, alternate image, shimmer decides which name is reported; for
    // example, missing image and shimmer together yields the image id, since that lookup happens
    // second and breaks first.
    missingId: {
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.alternateImage;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ShimmerImageBinding((ConstraintLayout) rootView, container, image, image2, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
