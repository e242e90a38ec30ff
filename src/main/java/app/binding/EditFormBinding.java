/*
 * Wraps the edit form layout, exposing its button, divider, animation, avatar, close button,
 * validated input, three text views and content layout as final fields. inflate builds the tree
 * from FriendsListStyles.editForm and always delegates to bind. bind looks up each child in a
 * fixed order and throws NullPointerException naming the first id it cannot find. Only bind calls
 * the private constructor, so an instance exists only when all ten lookups succeeded and the root
 * is a ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.edit.ValidatedEditText;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ValidatedEditText input;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same object that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Private so every instance comes from bind, which guarantees none of the arguments is null.
   */
  private EditFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton button,
      @NonNull View divider, @NonNull LottieAnimationView animation,
      @NonNull ShapeableImageView avatar, @NonNull ImageButton closeButton,
      @NonNull ValidatedEditText input, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView counterText, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.divider = divider;
    this.animation = animation;
    this.avatarImageView = avatar;
    this.closeButton = closeButton;
    this.input = input;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the form's root; parent is still
    // passed so the root's layout params are generated for it.
    View root = inflater.inflate(FriendsListStyles.editForm, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Returning from inside the block is the only success exit; falling out of it means a lookup
    // failed and id names the failed view.
    missingId: {
      id = ResourceIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // For example, with button, divider and animation found but no avatar, id now holds
      // ResourceIds.avatar, so the exception text ends with the avatar's resource name.
      id = ResourceIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.input;
      // findChildViewById is generic and casts to the target type, so a view with this id but of
      // another class fails at this assignment with ClassCastException rather than returning null.
      ValidatedEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the children were checked, but the
      // root's type was not.
      return new EditFormBinding((ConstraintLayout) rootView, button, divider, animation, avatar,
          closeButton, input, titleText, subtitleText, counterText, contentLayout);
    }
    // Resolves the failed id to its full resource name for the message; only reached after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
