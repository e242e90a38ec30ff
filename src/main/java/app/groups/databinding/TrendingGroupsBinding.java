/*
 * Binds the two required children of the trending-groups layout, a NavigationToolbar and a
 * TrendingGroupsListView, and exposes the ConstraintLayout root through getRoot. The inflate
 * overloads only create the tree and optionally attach it. bind does the lookups, toolbar first,
 * and throws naming the first missing id.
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

import com.evnofen.common.features.groups.trending.TrendingGroupsListView;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class TrendingGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final TrendingGroupsListView trendingGroupsListView;

  private TrendingGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationToolbar toolbar, @NonNull TrendingGroupsListView trendingGroupsListView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trendingGroupsListView = trendingGroupsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the root itself rather than parent.
    View root = inflater.inflate(GroupLayouts.trendingGroups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.toolbar;
      // The toolbar is checked first here, unlike in OfficialGroupsBinding, so when both views are
      // missing the error names the toolbar.
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = GroupResourceIds.trendingGroupsListView;
      // A view under this id that is not a TrendingGroupsListView throws ClassCastException at
      // this assignment.
      TrendingGroupsListView trendingGroupsListView = ViewBindings.findChildViewById(rootView, id);
      if (trendingGroupsListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TrendingGroupsBinding((ConstraintLayout) rootView, toolbar, trendingGroupsListView);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
