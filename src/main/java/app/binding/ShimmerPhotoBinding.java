/*
 * Binds a shimmer placeholder with a container, three image views and a ShimmerLayout inside a
 * ConstraintLayout root. inflate inflates the layout and hands it to bind, which resolves five
 * children one by one and builds the binding through the private constructor only after all five
 * are found. If any is absent, bind throws a NullPointerException naming the first one missing in
 * lookup order, and the rest go unchecked.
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

public final class ShimmerPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * image, image2 and image3 come from the firstImage, secondImage and thirdImage ids in that
   * order.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Parameter order must match the call in bind, since the three images share one type and a swap
   * would still compile.
   */
  private ShimmerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added after inflating and parent must be non-null.
    View root = inflater.inflate(FriendsListStyles.shimmerPhoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable tracks lookup progress: if thirdImage and shimmer are both missing, id is
    // thirdImage when the break runs, so that is the name reported.
    missingId: {
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.firstImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.thirdImage;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ResourceIds.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerPhotoBinding((ConstraintLayout) rootView, container, image, image2, image3,
          shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
