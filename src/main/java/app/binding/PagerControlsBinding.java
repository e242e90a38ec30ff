/*
 * Wraps a small pager control layout holding previous and next image buttons and a page text. It
 * has no inflate method; CardLayoutBinding obtains it by calling bind on its included footer view.
 * bind looks up the three children in order and throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class PagerControlsBinding implements ViewBinding {
  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView pageText;

  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private PagerControlsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
      @NonNull TextView pageText) {
    this.rootLayout = rootLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PagerControlsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Success returns inside the block; falling out of it means a lookup failed and id names that
    // view.
    missingId: {
      id = ResourceIds.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.pageText;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      // Whatever view is passed in, such as the card's footer, must be a ConstraintLayout or this
      // cast throws.
      return new PagerControlsBinding((ConstraintLayout) rootView, previousButton, nextButton,
          pageText);
    }
    // Builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
