/*
 * Binds a ShimmerLayout root and one content view inside it. inflate builds
 * GwmLayouts.shimmerLayout and calls bind. bind casts the root, looks up contentView, and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerBinding(@NonNull final ShimmerLayout rootView, @NonNull final View contentView,
      @NonNull final ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the bindings with several views, the root cast comes first here. A root that is not a
   * ShimmerLayout therefore fails with ClassCastException before the child lookup.
   */
  @NonNull
  public static ShimmerBinding bind(@NonNull final View rootView) {
    // The root view itself is also exposed as the shimmer layout.
    final int id;
    final ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;
    id = GwmIds.contentView;
    final View contentView = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the throw is inline instead of behind a labeled block.
    if (contentView == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ShimmerBinding((ShimmerLayout) rootView, contentView, shimmerLayout);
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    final View root = layoutInflater.inflate(GwmLayouts.shimmerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
