/*
 * Binds the two required children of the official-groups layout, an OfficialGroupsListView and a
 * NavigationToolbar. Callers get an instance from one of two inflate overloads or from bind on an
 * existing root. bind looks up the list first and the toolbar second. The first one not found ends
 * the search with an exception naming its id.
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

import com.evnofen.common.features.groups.list.OfficialGroupsListView;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class OfficialGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OfficialGroupsListView groupsListView;

  @NonNull
  public final NavigationToolbar toolbar;

  private OfficialGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfficialGroupsListView groupsListView, @NonNull NavigationToolbar toolbar) {
    this.rootView = rootView;
    this.groupsListView = groupsListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(GroupLayouts.officialGroups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.groupsListView;
      // Cast at assignment: a view under groupsListView that is not an OfficialGroupsListView
      // throws ClassCastException here, not the missing-view exception.
      OfficialGroupsListView groupsListView = ViewBindings.findChildViewById(rootView, id);
      if (groupsListView == null) {
        break missingId;
      }

      id = GroupResourceIds.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new OfficialGroupsBinding((ConstraintLayout) rootView, groupsListView, toolbar);
    }
    // If the list exists but the toolbar does not, id is GroupResourceIds.toolbar here, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
