/*
 * Gives typed, non-null access to the controls panel layout: its root ConstraintLayout, three
 * IconButtons, a separator View and a footer divider View. inflate builds the view tree from
 * LayoutIds.controlsPanel and passes it to bind. bind looks up each child by id in a fixed order
 * and either returns a complete binding or throws, naming the first child it could not find. The
 * constructor is private, so every instance comes out of bind with all fields set.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.views.views.buttons.IconButton;

import resources.LayoutIds;
import resources.ViewIds;

public final class ControlsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton leftButton;

  @NonNull
  public final IconButton centerButton;

  @NonNull
  public final View separator;

  @NonNull
  public final IconButton rightButton;

  @NonNull
  public final View footerDivider;

  private ControlsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton leftButton, @NonNull IconButton centerButton, @NonNull View separator,
      @NonNull IconButton rightButton, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.centerButton = centerButton;
    this.separator = separator;
    this.rightButton = rightButton;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters. When attachToParent
    // is true the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.controlsPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsPanelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling through to the
    // throw. With both the center and right buttons absent, the break happens with id set to
    // controlsCenterButton and the right button is never searched.
    missingId: {
      id = ViewIds.controlsLeftButton;
      IconButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.controlsCenterButton;
      IconButton centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = ViewIds.controlsSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.controlsRightButton;
      IconButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.controlsFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a ConstraintLayout.
      return new ControlsPanelBinding((ConstraintLayout) rootView, leftButton, centerButton,
          separator, rightButton, footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
