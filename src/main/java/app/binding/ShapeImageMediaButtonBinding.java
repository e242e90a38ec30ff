/*
 * Binds a layout pairing a shapeable image with a rich media button in a ConstraintLayout root.
 * inflate inflates the layout and passes it to bind, which finds the image and then the button,
 * and only then builds the binding through the private constructor. Any required child that is
 * absent stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.features.rich.RichMediaButton;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageMediaButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RichMediaButton mediaButton;

  private ShapeImageMediaButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull RichMediaButton mediaButton) {
    this.rootView = rootView;
    this.image = image;
    this.mediaButton = mediaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageMediaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(FriendsListStyles.shapeImageMediaButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageMediaButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With both children missing, id still holds the shapeableImage id at the break, so only that
    // name is reported.
    missingId: {
      id = ResourceIds.shapeableImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.mediaButton;
      RichMediaButton mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      return new ShapeImageMediaButtonBinding((ConstraintLayout) rootView, image, mediaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
