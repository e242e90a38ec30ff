/*
 * Gives typed access to the nine child views of the Layout2.guardianAlert layout, including two
 * Guidelines and a Lottie animation, under a ConstraintLayout root. inflate creates the tree and
 * always delegates to bind. bind fetches each child by id, stops at the first one that is absent
 * and throws a NullPointerException carrying that id's resource name. When all are found, they go
 * to the private constructor, which stores them in public final fields that callers use directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.resources.Id;
import app.ui.resources.Layout2;

import com.airbnb.lottie.LottieAnimationView;

public final class GuardianAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private GuardianAlertBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animation, @NonNull View divider, @NonNull TextView message,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull TextView title,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.root = root;
    this.animation = animation;
    this.divider = divider;
    this.message = message;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.title = title;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuardianAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root instead of parent. Parent, if
    // given, only supplies layout params, and attaching is then done by hand below.
    View root = inflater.inflate(Layout2.guardianAlert, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, and addView runs only after the tree is fully
      // inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianAlertBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookup order here differs from the field order, and it decides which id is reported. If
    // both message and title are missing, id still holds Id.message when the break happens, so the
    // error names message.
    missingId: {
      id = Id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = Id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = Id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = Id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes views in field order, not lookup order, so the arguments are
      // reordered here. The root cast throws ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new GuardianAlertBinding((ConstraintLayout) rootView, animation, divider, message,
          primaryButton, secondaryButton, tertiaryButton, title, startGuideline, endGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
