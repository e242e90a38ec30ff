/*
 * Inflates or wraps the card layout and resolves each required child view into a typed final
 * field, so callers reach views without repeated lookups. inflate builds the tree from
 * FriendsListStyles.cardLayout and hands the root to bind. bind looks up every child by id in a
 * fixed order and stops at the first missing one with an exception naming that id. The footer and
 * header are included sub-layouts, so bind wraps them in PagerControlsBinding and LoginFormBinding
 * before the private constructor stores everything.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LottieAnimationView overlayAnimation;

  @NonNull
  public final HighlightableTextView highlightText;

  /**
   * Nested binding over the included footer view; its own bind runs inside this class's bind, so
   * the footer's children must be present too.
   */
  @NonNull
  public final PagerControlsBinding footer;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the included header view, built by LoginFormBinding.bind before this object
   * is constructed.
   */
  @NonNull
  public final LoginFormBinding header;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private CardLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton button,
      @NonNull View divider, @NonNull LottieAnimationView animation,
      @NonNull LottieAnimationView overlayAnimation, @NonNull HighlightableTextView highlightText,
      @NonNull PagerControlsBinding footer, @NonNull TextView titleText,
      @NonNull LoginFormBinding header, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.divider = divider;
    this.animation = animation;
    this.overlayAnimation = overlayAnimation;
    this.highlightText = highlightText;
    this.footer = footer;
    this.titleText = titleText;
    this.header = header;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params
    // against the parent without adding it, and makes inflate return the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(FriendsListStyles.cardLayout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every successful path returns inside this labeled block, so the lines after it run only
    // after a break, with id still holding the id of the view that was not found.
    missingId: {
      id = ResourceIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // For example, if button is found but divider is not, id was just set to
      // ResourceIds.divider, the break fires, and the exception names divider; later lookups never
      // run.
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

      id = ResourceIds.overlayAnimation;
      LottieAnimationView overlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (overlayAnimation == null) {
        break missingId;
      }

      id = ResourceIds.highlightText;
      HighlightableTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // PagerControlsBinding.bind casts the footer to ConstraintLayout and can itself throw for a
      // missing child, in which case the message names an id inside the footer rather than one
      // from this layout.
      PagerControlsBinding footerBinding = PagerControlsBinding.bind(footer);

      id = ResourceIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LoginFormBinding headerBinding = LoginFormBinding.bind(header);

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view exception.
      return new CardLayoutBinding((ConstraintLayout) rootView, button, divider, animation,
          overlayAnimation, highlightText, footerBinding, titleText, headerBinding, contentLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
