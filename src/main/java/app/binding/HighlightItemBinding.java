/*
 * Wraps the highlight item layout with a button, avatar image, close button, a highlightable
 * message, a description text and a content layout. inflate builds the tree from
 * FriendsListStyles.highlightItem and delegates to bind. bind looks up the six children by id in a
 * fixed order, breaks out at the first missing one and throws NullPointerException naming it.
 * Otherwise it casts the root to ConstraintLayout and passes everything to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class HighlightItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as HighlightableTextView, so the lookup in bind fails with ClassCastException if the
   * view under that id is a plain TextView.
   */
  @NonNull
  public final HighlightableTextView message;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Returned by getRoot; the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Private so bind is the only source of instances; the highlightText parameter is stored in the
   * message field.
   */
  private HighlightItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton button,
      @NonNull ShapeableImageView avatar, @NonNull ImageButton closeButton,
      @NonNull HighlightableTextView highlightText, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.avatarImageView = avatar;
    this.closeButton = closeButton;
    this.message = highlightText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind expects.
    View root = inflater.inflate(FriendsListStyles.highlightItem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: the final return is the only success exit, and any break leaves id naming the
    // view that was not found.
    missingId: {
      id = ResourceIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // For example, if button is present but the avatar is not, id is ResourceIds.avatar when the
      // break fires and the message names it.
      id = ResourceIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      HighlightableTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six children were checked, the root's type
      // was not.
      return new HighlightItemBinding((ConstraintLayout) rootView, button, avatar, closeButton,
          highlightText, descriptionText, contentLayout);
    }
    // Reached only after a break; turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
