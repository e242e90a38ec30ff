/*
 * Inflates or wraps the group_options_dialog layout and holds its close button and options list,
 * each found once by id. The one-argument inflate passes a null parent and no attaching. The
 * three-argument form adds the root to the parent only on request. Every path ends in bind, which
 * throws when either view is missing.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

/**
 * Binds the group options sheet (layout group_options_dialog): its close button and the list of
 * options.
 */
public final class GroupOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView optionsList;

  private GroupOptionsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the sheet's own view. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOptionsDialogBinding bind(@NonNull View rootView) {
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.options_close_button);
    RecyclerView optionsList = ViewBindings.findChildViewById(rootView, R.id.options_list);
    if (closeButton == null || optionsList == null) {
      // When both views are absent, the close button's id is the one reported.
      String missing = rootView.getResources().getResourceName(closeButton == null ? R.id.options_close_button : R.id.options_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new GroupOptionsDialogBinding((LinearLayout) rootView, closeButton, optionsList);
  }
}
