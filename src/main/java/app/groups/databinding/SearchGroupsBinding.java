/*
 * Binds the five required children of the group search layout: an EmptyResultsView, a
 * GroupSearchView, a GroupsListView, a ClearHighlightableEditText and a NavigationToolbar. inflate
 * creates the tree, optionally attaches it by hand and hands the root to bind. bind resolves ids
 * in that order, so the exception always names the earliest missing view. The holder is created
 * only when all five are present.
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

import com.evnofen.common.features.groups.list.GroupsListView;
import com.evnofen.common.features.search.EmptyResultsView;
import com.evnofen.common.features.search.GroupSearchView;
import com.evnofen.common.views.views.text.edit.ClearHighlightableEditText;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class SearchGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyResultsView emptyResultsView;

  @NonNull
  public final GroupSearchView searchView;

  @NonNull
  public final GroupsListView groupsListView;

  @NonNull
  public final ClearHighlightableEditText searchInput;

  @NonNull
  public final NavigationToolbar toolbar;

  /**
   * Private; only bind constructs instances, after every lookup has returned a non-null view.
   */
  private SearchGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyResultsView emptyResultsView, @NonNull GroupSearchView searchView,
      @NonNull GroupsListView groupsListView, @NonNull ClearHighlightableEditText searchInput,
      @NonNull NavigationToolbar toolbar) {
    this.rootView = rootView;
    this.emptyResultsView = emptyResultsView;
    this.searchView = searchView;
    this.groupsListView = groupsListView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent serves only for layout params, and the root is what
    // bind receives.
    View root = inflater.inflate(GroupLayouts.searchGroups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.emptyResultsView;
      EmptyResultsView emptyResultsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsView == null) {
        break missingId;
      }

      id = GroupResourceIds.searchView;
      GroupSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = GroupResourceIds.groupsListView;
      // groupsListView is also used by OfficialGroupsBinding and InitialJoinGroupsBinding with
      // other list classes; here the view must be a GroupsListView, or the assignment throws
      // ClassCastException.
      GroupsListView groupsListView = ViewBindings.findChildViewById(rootView, id);
      if (groupsListView == null) {
        break missingId;
      }

      id = GroupResourceIds.searchInput;
      ClearHighlightableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = GroupResourceIds.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SearchGroupsBinding((ConstraintLayout) rootView, emptyResultsView, searchView,
          groupsListView, searchInput, toolbar);
    }
    // Example: with the first three views present and searchInput absent, id is searchInput here,
    // and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
