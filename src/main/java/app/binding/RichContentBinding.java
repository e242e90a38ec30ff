/*
 * Binds the rich_content layout, a ConstraintLayout root holding a RichButton, a plain image, a
 * shaped image and a RichTextView. inflate builds the tree and defers to bind, which looks up the
 * four children in order. It either returns a full holder or throws, naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.view.RichTextView;

public final class RichContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichButton richButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from the view with ID content_image.
   */
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final RichTextView richText;

  private RichContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichButton richButton, @NonNull AppCompatImageView imageView,
      @NonNull ShapeableImageView shapeImage, @NonNull RichTextView richText) {
    this.rootView = rootView;
    this.richButton = richButton;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.richText = richText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that the inflated root is what gets bound; it is added to parent
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.rich_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: when both image_view and rich_text are missing, the
    // message names image_view, because the block is left there.
    missingId: {
      id = R.id.rich_button;
      RichButton richButton = ViewBindings.findChildViewById(rootView, id);
      if (richButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.rich_text;
      RichTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the four lookups, so a wrong root type
      // throws ClassCastException at this point.
      return new RichContentBinding((ConstraintLayout) rootView, richButton, imageView, shapeImage,
          richText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
