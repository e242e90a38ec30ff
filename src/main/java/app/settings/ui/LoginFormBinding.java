/*
 * Gives typed access to the login form layout and its six children: a divider View, a Lottie
 * animation, a RichButton, a title TextView, a ValidatedEditText and a HighlightableTextView. Its
 * root is a ScrollView rather than a ConstraintLayout. inflate builds the tree from
 * LayoutIds.loginForm and passes it to bind, which resolves the children in that order and throws
 * naming the first one not found. A binding is built only after all six lookups succeed, since the
 * constructor is private.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.edit.ValidatedEditText;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RichButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValidatedEditText inputField;

  @NonNull
  public final HighlightableTextView highlightText;

  private LoginFormBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull LottieAnimationView animation, @NonNull RichButton actionButton,
      @NonNull TextView titleText, @NonNull ValidatedEditText inputField,
      @NonNull HighlightableTextView highlightText) {
    this.rootView = rootView;
    this.divider = divider;
    this.animation = animation;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.highlightText = highlightText;
  }

  /**
   * The return type is narrowed to ScrollView, so callers can use scrolling methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the root can take layout parameters from parent
    // first. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // Lookups stop at the first null. With the title text and input field both missing, id is
    // loginTitleText when the break runs, and the input field is never searched.
    missingId: {
      id = ViewIds.loginDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.loginAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.loginActionButton;
      RichButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.loginTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.loginInputField;
      ValidatedEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.loginHighlightText;
      HighlightableTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      // Casting here means bind accepts only a ScrollView root.
      return new LoginFormBinding((ScrollView) rootView, divider, animation, actionButton,
          titleText, inputField, highlightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
