/*
 * Binds a ConstraintLayout root holding an IconButton and an AsyncImageView, inflated from
 * LayoutIds.imageButton. inflate only creates the tree and optionally attaches it. bind does the
 * id lookups, button first, then image, and throws for the first one absent, so callers get either
 * both views or an exception.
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
import com.evnofen.common.views.views.image.AsyncImageView;

import resources.LayoutIds;
import resources.ViewIds;

public final class ImageButtonBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final AsyncImageView imageView;

  private ImageButtonBinding2(@NonNull ConstraintLayout rootView, @NonNull IconButton iconButton,
      @NonNull AsyncImageView imageView) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false and the optional attach happens by hand, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.imageButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = ViewIds.imageButtonIcon;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = ViewIds.imageButtonImage;
      AsyncImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both lookups have passed at this point; the cast requires the given root to be a
      // ConstraintLayout.
      return new ImageButtonBinding2((ConstraintLayout) rootView, iconButton, imageView);
    }
    // Only a break reaches here, and id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
