/*
 * Wraps the dark mode settings layout, a ConstraintLayout root holding a DarkModeSwitch and a
 * TextView label, in a binding with typed final fields. inflate creates the tree and delegates to
 * bind. bind finds the switch and then the label by id and throws on the first one missing, so a
 * returned binding always has both.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.feature.settings.settings.subviews.DarkModeSwitch;

import resources.LayoutIds;
import resources.ViewIds;

public final class DarkModeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DarkModeSwitch darkModeSwitch;

  @NonNull
  public final TextView label;

  private DarkModeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DarkModeSwitch darkModeSwitch, @NonNull TextView label) {
    this.rootView = rootView;
    this.darkModeSwitch = darkModeSwitch;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkModeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView runs only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(LayoutIds.darkModeSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkModeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // If the switch is missing, the label is never looked up, so the failure message can name only
    // one id.
    missingId: {
      id = ViewIds.darkModeSwitch;
      DarkModeSwitch darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = ViewIds.darkModeLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DarkModeSettingsBinding((ConstraintLayout) rootView, darkModeSwitch, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
