/*
 * Binds a layout of a rich text view and a rich button inside a ConstraintLayout root, exposing
 * both as final fields. bind looks up the text first and the button second, and either absence
 * ends in a NullPointerException that names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.view.RichTextView;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RichTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichButton button;

  @NonNull
  public final RichTextView text;

  /**
   * Parameters run root, text, button; bind passes them in that order.
   */
  private RichTextButtonBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView text,
      @NonNull RichButton button) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.richTextButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // if only the button is missing, the message carries the richButton resource name.
    missingId: {
      id = ResourceIds.richText;
      RichTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.richButton;
      RichButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new RichTextButtonBinding((ConstraintLayout) rootView, text, button);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
