/*
 * Binds a ConstraintLayout root holding a container, an overlay view and a ShimmerLayout, each
 * found as a child. inflate passes the inflated tree to bind, which checks the three children in
 * the order container, overlay, shimmer and builds the binding once all are found. The first child
 * that is absent aborts binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fl.FriendsListStyles;
import fl.ResourceIds;
import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerOverlayImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as a plain View and filled from the view with the image id.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ShimmerLayout shimmer;

  private ShimmerOverlayImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View overlay, @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.shimmerOverlayImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOverlayImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Since id is set just before each lookup, a break leaves it on the failing view; a layout
    // lacking only the shimmer reports the shimmer id.
    missingId: {
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.image;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a ConstraintLayout.
      return new ShimmerOverlayImageBinding((ConstraintLayout) rootView, container, overlay,
          shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
