/*
 * Binds a LinearLayout root holding two AsyncImageViews and a RichTextView. Only bind is offered:
 * it looks up the left image, the right image and the text in that order and throws naming the
 * first missing id, so a built binding always has all three views.
 */
package player.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.common.views.views.text.view.RichTextView;
import com.evnofen.util.video.player.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageTextBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsyncImageView imageLeft;

  @NonNull
  public final AsyncImageView imageRight;

  @NonNull
  public final RichTextView richText;

  private TwoImageTextBinding(
      @NonNull LinearLayout rootView,
      @NonNull AsyncImageView imageLeft,
      @NonNull AsyncImageView imageRight,
      @NonNull RichTextView richText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.richText = richText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageTextBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view that was not found.
    missingId: {
      id = IdRes.imageLeft;
      AsyncImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes.imageRight;
      AsyncImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = IdRes.richText;
      RichTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new TwoImageTextBinding((LinearLayout) rootView, imageLeft, imageRight, richText);
    }
    // getResourceName converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
