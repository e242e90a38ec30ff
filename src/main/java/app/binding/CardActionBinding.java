/*
 * Binds the card_action layout: a ConstraintLayout root holding a button, an async image, a shaped
 * image, an image button, title and description text and an inner content layout. inflate builds
 * the tree and defers to bind, which finds each child by ID in a fixed order. The holder is built
 * only when all seven children are present. The first absent child stops the search and becomes an
 * exception naming its resource ID.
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

import app.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.image.AsyncImageView;

public final class CardActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AsyncImageView image;

  /**
   * Filled from the view with ID shape_image, so the field name and the ID differ.
   */
  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private CardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AsyncImageView image,
      @NonNull ShapeableImageView shapeImage, @NonNull ImageButton imageButton,
      @NonNull TextView titleView, @NonNull TextView descriptionView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.avatarImageView = shapeImage;
    this.imageButton = imageButton;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the inflater returns the new root rather than parent, yet still applies
    // parent's layout params; the later addView requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID there,
    // and lookups after the first missing view never run.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      AsyncImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // content_layout is searched among the descendants, so it is a separate inner
      // ConstraintLayout, not the root.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new CardActionBinding((ConstraintLayout) rootView, actionButton, image, shapeImage,
          imageButton, titleView, descriptionView, contentLayout);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
