/*
 * Wraps the views of one inflated layout so callers reach a label, a highlightable text, an icon,
 * a divider and the layout itself through final fields instead of repeated lookups. inflate builds
 * the view tree and hands it to bind, which finds each required child, casts the root and builds
 * the binding through the private constructor. A missing child stops bind with a
 * NullPointerException that names the resource, so a layout edit that drops or renames a view
 * fails at bind time rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView label;

  @NonNull
  public final HighlightableTextView text;

  /**
   * Takes text second, unlike the field order; bind passes its arguments in this parameter order.
   */
  private HighlightableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightableTextView text, @NonNull View divider,
      @NonNull ShapeableImageView icon, @NonNull ConstraintLayout layout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.layout = layout;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can still supply layout params; attaching happens by
    // hand just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(FriendsListStyles.highlightableText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightableTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.highlightableText;
      HighlightableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HighlightableTextBinding((ConstraintLayout) rootView, text, divider, icon, layout,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
