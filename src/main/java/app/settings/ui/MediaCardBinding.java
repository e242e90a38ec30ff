/*
 * Exposes the media card layout's ConstraintLayout root and five children: two pairs of IconButton
 * and AsyncImageView, primary and secondary, plus a divider View. inflate creates the tree from
 * LayoutIds.mediaCard and delegates to bind. bind checks the children in declaration order and
 * throws naming the first absent one, so a returned binding has every field non-null. Only bind
 * calls the private constructor.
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

public final class MediaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton primaryButton;

  @NonNull
  public final AsyncImageView primaryImage;

  @NonNull
  public final IconButton secondaryButton;

  @NonNull
  public final AsyncImageView secondaryImage;

  @NonNull
  public final View divider;

  private MediaCardBinding(@NonNull ConstraintLayout rootView, @NonNull IconButton primaryButton,
      @NonNull AsyncImageView primaryImage, @NonNull IconButton secondaryButton,
      @NonNull AsyncImageView secondaryImage, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.primaryImage = primaryImage;
    this.secondaryButton = secondaryButton;
    this.secondaryImage = secondaryImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The manual
    // addView below then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mediaCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // Each null result jumps past the constructor call. A card missing only its divider still runs
    // the four earlier lookups before breaking with id set to mediaDivider.
    missingId: {
      id = ViewIds.mediaPrimaryButton;
      IconButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.mediaPrimaryImage;
      AsyncImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.mediaSecondaryButton;
      IconButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.mediaSecondaryImage;
      AsyncImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.mediaDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new MediaCardBinding((ConstraintLayout) rootView, primaryButton, primaryImage, secondaryButton, secondaryImage, divider);
    }
    // getResourceName renders the failed id as a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
