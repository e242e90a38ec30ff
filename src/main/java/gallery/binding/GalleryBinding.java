/*
 * Holds typed references to a gallery list and a swipe-refresh layout under a ConstraintLayout
 * root. inflate builds the layout and hands it to bind. bind looks up each child by id and fails
 * fast with the missing view's resource name, so a binding only exists when every view was found.
 */
package gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.discover.IdRes;
import app.discover.LayoutRes;

import com.evnofen.common.features.gallery.GalleryListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalleryListView galleryList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GalleryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull GalleryListView galleryList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.galleryList = galleryList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // attach decision is left to the next step.
    View root = inflater.inflate(LayoutRes.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names the first view not found.
    missingId: {
      id = IdRes.galleryList;
      GalleryListView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = IdRes.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GalleryBinding((ConstraintLayout) rootView, galleryList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
