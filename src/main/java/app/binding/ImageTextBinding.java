/*
 * Binds a layout holding a plain image, an asynchronously loaded image and a rich text view, and
 * exposes them as final fields beside the ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which looks the three children up in a fixed order and builds the binding
 * only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.common.views.views.text.view.RichTextView;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final RichTextView text;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AsyncImageView asyncImage, @NonNull RichTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.asyncImage = asyncImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(FriendsListStyles.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view; for
    // example, with both asyncImage and text missing, the message names the asyncImage id because
    // that lookup runs first.
    missingId: {
      id = ResourceIds.iconImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.asyncImage;
      AsyncImageView asyncImage = ViewBindings.findChildViewById(rootView, id);
      if (asyncImage == null) {
        break missingId;
      }

      id = ResourceIds.imageText;
      RichTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, image, asyncImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
