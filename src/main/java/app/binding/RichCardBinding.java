/*
 * Binds the rich_card layout, a ConstraintLayout root with a shaped preview image, a RichButton,
 * an icon and three text views. inflate builds the tree and passes it to bind, which resolves the
 * six children by ID in order. It returns a holder only when all six are found; otherwise it
 * throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.RichButton;

public final class RichCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from preview_image; the other fields also take IDs that differ from their names, such
   * as card_button, card_title and card_icon.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RichButton richButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Filled from the view with ID detail_view.
   */
  @NonNull
  public final TextView captionView;

  private RichCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull RichButton richButton,
      @NonNull TextView titleView, @NonNull AppCompatImageView iconView,
      @NonNull TextView subtitleView, @NonNull TextView captionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.richButton = richButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than parent because attaching is off; addView
    // follows only on request and needs parent then.
    View root = inflater.inflate(R.layout.rich_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the lookup that failed; if
    // card_icon is absent, for example, the image, button and title were already found, but the
    // error still names card_icon and no holder is made.
    missingId: {
      id = R.id.preview_image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_button;
      RichButton richButton = ViewBindings.findChildViewById(rootView, id);
      if (richButton == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a ConstraintLayout shows
      // up only once all children were found.
      return new RichCardBinding((ConstraintLayout) rootView, imageView, richButton, titleView,
          iconView, subtitleView, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
