/*
 * Wraps the group-detail layout, whose single required child is a GroupDetailView. inflate builds
 * the tree under optional parent layout params and hands the root to bind, which either returns
 * the holder or throws naming the missing id. Like the card and form bindings, it has no
 * inflater-only overload, so callers always pass a parent (possibly null) and the attach flag.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;
import com.evnofen.feature.groups.feed.GroupDetailView;

public final class GroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupDetailView detailView;

  private GroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupDetailView detailView) {
    this.rootView = rootView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as this layout's root, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(GroupLayouts.groupDetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.groupDetailView;
      // The lookup searches rootView's descendants, and the generic result is cast to
      // GroupDetailView at this assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      GroupDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new GroupDetailBinding((ConstraintLayout) rootView, detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
