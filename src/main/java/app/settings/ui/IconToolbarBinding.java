/*
 * Holds typed references to five IconButtons inside the icon toolbar layout's ConstraintLayout
 * root. inflate produces the view tree from LayoutIds.iconToolbar and hands it to bind. bind
 * resolves the buttons first to fifth by id and constructs the binding, or stops at the first null
 * and throws with that view's resource name. Because the constructor is private, a binding exists
 * only after all five lookups succeeded.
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

public final class IconToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton firstButton;

  @NonNull
  public final IconButton secondButton;

  @NonNull
  public final IconButton thirdButton;

  @NonNull
  public final IconButton fourthButton;

  @NonNull
  public final IconButton fifthButton;

  private IconToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull IconButton firstButton,
      @NonNull IconButton secondButton, @NonNull IconButton thirdButton,
      @NonNull IconButton fourthButton, @NonNull IconButton fifthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach false gives the root layout parameters suited to
    // parent without adding it. The explicit addView follows only on request and fails if parent
    // is null.
    View root = inflater.inflate(LayoutIds.iconToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // Lookups run first to fifth. If the third and fifth buttons are absent, the break comes at
    // the third with id equal to toolbarThirdButton, and the fourth and fifth are never searched.
    missingId: {
      id = ViewIds.toolbarFirstButton;
      IconButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.toolbarSecondButton;
      IconButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.toolbarThirdButton;
      IconButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.toolbarFourthButton;
      IconButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.toolbarFifthButton;
      IconButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // Succeeds only if the root passed to bind is a ConstraintLayout, since it is cast here.
      return new IconToolbarBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
