/*
 * Inflates or wraps the group_option_item row and looks up its icon and label once, so callers
 * reach both views through fields instead of searching the tree. Both inflate and bind end in the
 * private constructor. bind checks that both ids are present before building the binding.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

/**
 * Binds one row of the group options sheet (layout group_option_item): its icon and its label.
 */
public final class GroupOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionText;

  private GroupOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIcon,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the inflater returns the row
    // itself rather than the parent. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.group_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOptionItemBinding bind(@NonNull View rootView) {
    ImageView optionIcon = ViewBindings.findChildViewById(rootView, R.id.option_icon);
    TextView optionText = ViewBindings.findChildViewById(rootView, R.id.option_text);
    if (optionIcon == null || optionText == null) {
      // Only the first missing view is named: if both are absent, the icon's id is the one
      // reported.
      String missing = rootView.getResources().getResourceName(optionIcon == null ? R.id.option_icon : R.id.option_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
    // ClassCastException.
    return new GroupOptionItemBinding((LinearLayout) rootView, optionIcon, optionText);
  }
}
