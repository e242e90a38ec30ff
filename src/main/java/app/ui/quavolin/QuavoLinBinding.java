/*
 * Turns the layout named by QuavoLinResourceIds.quavoLinLayout into typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up the QuavoLinView and
 * NavigationToolbar children by their QuavoLinIds ids and throws on the first one absent, so a
 * returned binding never holds a null view.
 */
package app.ui.quavolin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.age.entry.QuavoLinIds;
import com.evnofen.feature.age.entry.QuavoLinResourceIds;
import com.evnofen.feature.age.entry.QuavoLinView;

/**
 * Binding for the age entry screen. Its layout and ids come from QuavoLinResourceIds and
 * QuavoLinIds rather than R.
 */
public final class QuavoLinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuavoLinView quavoLinView;

  @NonNull
  public final NavigationToolbar toolbar;

  private QuavoLinBinding(@NonNull ConstraintLayout rootView, @NonNull QuavoLinView quavoLinView,
      @NonNull NavigationToolbar toolbar) {
    this.rootView = rootView;
    this.quavoLinView = quavoLinView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavoLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; with attachToRoot
    // false the inflater returns the layout root itself, which bind needs, and any attaching
    // happens by hand below.
    View root = inflater.inflate(QuavoLinResourceIds.quavoLinLayout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoLinBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = QuavoLinIds.quavoLinView;
      QuavoLinView quavoLinView = ViewBindings.findChildViewById(rootView, id);
      if (quavoLinView == null) {
        break missingId;
      }

      id = QuavoLinIds.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new QuavoLinBinding((ConstraintLayout) rootView, quavoLinView, toolbar);
    }
    // id holds whichever lookup failed, so if quavoLinView is found but the toolbar is not, the
    // message names the toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
