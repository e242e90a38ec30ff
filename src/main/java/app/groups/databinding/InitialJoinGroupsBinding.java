/*
 * Binds the five required children of the initial join-groups layout: a header View, an
 * InitialJoinGroupsListView, a RichButton, a nested ConstraintLayout and a NavigationToolbar. The
 * one-argument inflate passes a null parent and no attach to the three-argument form. That form
 * inflates, optionally adds the root to the parent and calls bind. bind stops at the first missing
 * id and throws; otherwise every field references a view inside the root returned by getRoot.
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

import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;
import com.evnofen.feature.groups.initial.InitialJoinGroupsListView;

public final class InitialJoinGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final InitialJoinGroupsListView joinGroupsListView;

  @NonNull
  public final RichButton joinButton;

  /**
   * Found among rootView's descendants, so it is never rootView itself, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavigationToolbar toolbar;

  private InitialJoinGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull InitialJoinGroupsListView joinGroupsListView, @NonNull RichButton joinButton,
      @NonNull ConstraintLayout contentLayout, @NonNull NavigationToolbar toolbar) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.joinGroupsListView = joinGroupsListView;
    this.joinButton = joinButton;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialJoinGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialJoinGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, so bind receives it rather than parent.
    View root = inflater.inflate(GroupLayouts.initialJoinGroups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialJoinGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // This id is also used by OfficialGroupsBinding and SearchGroupsBinding, each of which casts
      // the view to its own list class. Here the view must be an InitialJoinGroupsListView, or the
      // assignment throws ClassCastException.
      id = GroupResourceIds.groupsListView;
      InitialJoinGroupsListView joinGroupsListView = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupsListView == null) {
        break missingId;
      }

      // Shares actionButton with GroupEmptyStateBinding, but this layout's view is bound as a
      // RichButton.
      id = GroupResourceIds.actionButton;
      RichButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = GroupResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = GroupResourceIds.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found; the cast still requires the root to be a ConstraintLayout.
      return new InitialJoinGroupsBinding((ConstraintLayout) rootView, headerView,
          joinGroupsListView, joinButton, contentLayout, toolbar);
    }
    // The message names whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
