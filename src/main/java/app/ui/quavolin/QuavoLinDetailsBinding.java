/*
 * Binds the layout named by QuavoLinResourceIds.quavoLinDetailsLayout to twelve typed public
 * fields. inflate creates the tree and passes its root to bind, which checks the children in a
 * fixed order and stops at the first absent one. The child under QuavoLinIds.toolbarLayout is not
 * kept as a raw view but wrapped by QuavoLinPickerBinding.bind, so its own children are checked in
 * the same pass and are reached as toolbarLayout.numberPicker and so on. Only the three-argument
 * inflate is offered here.
 */
package app.ui.quavolin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.TimeConstrainedButton;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.common.views.views.text.view.RichTextView;
import com.evnofen.feature.age.entry.QuavoLinIds;
import com.evnofen.feature.age.entry.QuavoLinResourceIds;

public final class QuavoLinDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimeConstrainedButton submitButton;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final RichTextView titleText;

  @NonNull
  public final RichTextView subtitleText;

  @NonNull
  public final HighlightableTextView highlightText;

  @NonNull
  public final RichTextView bodyText;

  /**
   * A nested binding rather than a View: its getRoot() is the view found under
   * QuavoLinIds.toolbarLayout.
   */
  @NonNull
  public final QuavoLinPickerBinding toolbarLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View spacer;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Guidelines are looked up by id like any other child, so a layout without them fails bind just
   * as a missing button would.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private QuavoLinDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeConstrainedButton submitButton, @NonNull ShapeableImageView logoImage,
      @NonNull RichTextView titleText, @NonNull RichTextView subtitleText,
      @NonNull HighlightableTextView highlightText, @NonNull RichTextView bodyText,
      @NonNull QuavoLinPickerBinding toolbarLayout, @NonNull TextView labelText,
      @NonNull View spacer, @NonNull LottieAnimationView animationView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.highlightText = highlightText;
    this.bodyText = bodyText;
    this.toolbarLayout = toolbarLayout;
    this.labelText = labelText;
    this.spacer = spacer;
    this.animationView = animationView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoLinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the inflater returns the
    // layout root itself, which is what bind expects.
    View root = inflater.inflate(QuavoLinResourceIds.quavoLinDetailsLayout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is allowed only when it is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoLinDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in the order below and id is overwritten before each one, so when several
      // views are absent only the first is reported; with both logoImage and bodyText gone, the
      // message names logoImage's resource.
      id = QuavoLinIds.submitButton;
      TimeConstrainedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = QuavoLinIds.logoImage;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = QuavoLinIds.titleText;
      RichTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = QuavoLinIds.subtitleText;
      RichTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = QuavoLinIds.highlightText;
      HighlightableTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = QuavoLinIds.bodyText;
      RichTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = QuavoLinIds.toolbarLayout;
      // Found as a plain View, because only its children are typed, by the nested binding below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind checks numberPicker, topSpacer and bottomSpacer inside toolbarLayout and
      // throws its own NullPointerException if one is absent. That exception leaves this method
      // directly, so the message names the nested id and labelText and later views are never
      // checked. The nested root must also be a ConstraintLayout.
      QuavoLinPickerBinding binding_toolbarLayout = QuavoLinPickerBinding.bind(toolbarLayout);

      id = QuavoLinIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = QuavoLinIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = QuavoLinIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = QuavoLinIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = QuavoLinIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new QuavoLinDetailsBinding((ConstraintLayout) rootView, submitButton, logoImage,
          titleText, subtitleText, highlightText, bodyText, binding_toolbarLayout, labelText, spacer,
          animationView, startGuideline, endGuideline);
    }
    // getResourceName turns the failed numeric id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
