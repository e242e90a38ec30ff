/*
 * Binds a layout whose root is a ShimmerLayout holding a container and an overlay view. bind looks
 * up the container and the overlay, then reuses the cast root as the shimmer field, so shimmer and
 * getRoot return the same object. An absent child produces a NullPointerException that names its
 * resource.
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

public final class ShimmerOverlayBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View overlay;

  /**
   * Same object as rootView, assigned from the cast root rather than found as a child.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  private ShimmerOverlayBinding(@NonNull ShimmerLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View overlay, @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the add is done by hand below.
    View root = inflater.inflate(FriendsListStyles.shimmerOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is searched for first, so when both children are missing the message names
      // overlayContainer.
      id = ResourceIds.overlayContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ShimmerLayout.
      ShimmerLayout shimmer = (ShimmerLayout) rootView;

      return new ShimmerOverlayBinding((ShimmerLayout) rootView, container, overlay, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
