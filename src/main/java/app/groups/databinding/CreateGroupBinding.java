/*
 * Gives typed access to the two required children of the create-group layout, a CreateGroupView
 * and a NavigationToolbar. Callers either use an inflate overload, which ends in bind, or pass an
 * already inflated root to bind. bind looks up each child by id and throws naming the first one it
 * cannot find. Otherwise it builds an immutable holder whose fields all point into that one view
 * tree.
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

import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;
import com.evnofen.feature.groups.create.CreateGroupView;

public final class CreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreateGroupView createGroupView;

  @NonNull
  public final NavigationToolbar toolbar;

  private CreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateGroupView createGroupView, @NonNull NavigationToolbar toolbar) {
    this.rootView = rootView;
    this.createGroupView = createGroupView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent, and bind receives that root; parent only supplies layout params.
    View root = inflater.inflate(GroupLayouts.createGroup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.createGroupView;
      // The result is cast to CreateGroupView at this assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-view error.
      CreateGroupView createGroupView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupView == null) {
        break missingId;
      }

      id = GroupResourceIds.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CreateGroupBinding((ConstraintLayout) rootView, createGroupView, toolbar);
    }
    // If createGroupView exists but the toolbar does not, id still holds GroupResourceIds.toolbar
    // here, so the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
