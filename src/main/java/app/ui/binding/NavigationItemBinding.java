/*
 * Binds the Layout2.navigationItem layout, a ConstraintLayout root holding an icon, a label, a
 * title, a subtitle and an AlertBadgeView. inflate builds the tree and hands its root to bind.
 * bind resolves the five children in a fixed order and throws a NullPointerException naming the
 * first missing id; otherwise it returns a binding whose public fields expose them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.features.navigation.AlertBadgeView;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import app.ui.resources.Id;
import app.ui.resources.Layout2;

public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlertBadgeView badge;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final HighlightableTextView label;

  @NonNull
  public final TextView subtitle;

  private NavigationItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull AlertBadgeView badge, @NonNull ShapeableImageView icon,
      @NonNull HighlightableTextView label, @NonNull TextView subtitle) {
    this.root = root;
    this.title = title;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. Parent only
    // lends layout params.
    View root = inflater.inflate(Layout2.navigationItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = Id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Id.label;
      HighlightableTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The title field comes from Id.itemTitle.
      id = Id.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Id.badge;
      AlertBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The arguments follow the constructor's field order, not the lookup order. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new NavigationItemBinding((ConstraintLayout) rootView, title, badge, icon, label, subtitle);
    }
    // If icon and badge are both absent, the first lookup breaks at once, so the message names
    // only the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
