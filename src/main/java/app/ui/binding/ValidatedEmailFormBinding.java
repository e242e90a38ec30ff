/*
 * Gives typed access to the eleven child views of the Layout2.validatedEmailForm layout under a
 * ConstraintLayout root: an email ValidatedEditText, buttons, texts, an image and two Guidelines.
 * inflate creates the tree and passes the root to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id that has no match; otherwise it
 * passes the views to the private constructor. Several fields are filled from ids with other
 * names, noted at each lookup.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.text.edit.ValidatedEditText;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

import app.ui.resources.Id;
import app.ui.resources.Layout2;

public final class ValidatedEmailFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ValidatedEditText emailInput;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final HighlightableTextView description;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private ValidatedEmailFormBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton submitButton, @NonNull View divider,
      @NonNull ValidatedEditText emailInput, @NonNull TextView footer, @NonNull TextView hint,
      @NonNull ShapeableImageView image, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView title, @NonNull HighlightableTextView description,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.root = root;
    this.submitButton = submitButton;
    this.divider = divider;
    this.emailInput = emailInput;
    this.footer = footer;
    this.hint = hint;
    this.image = image;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.description = description;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ValidatedEmailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root rather than parent, so bind receives
    // the layout's own root view.
    View root = inflater.inflate(Layout2.validatedEmailForm, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent and runs after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidatedEmailFormBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The submitButton field takes the view with Id.secondaryButton.
      id = Id.secondaryButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      // The secondaryButton field takes the view with Id.tertiaryButton, so these field names are
      // shifted by one against the ids.
      id = Id.tertiaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = Id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Id.emailInput;
      ValidatedEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = Id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = Id.description;
      HighlightableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The title field comes from Id.formTitle.
      id = Id.formTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The divider field is filled from Id.formDivider. This is the last lookup, so a missing
      // divider is reported only after the ten other views were found.
      id = Id.formDivider;
      View formDivider = ViewBindings.findChildViewById(rootView, id);
      if (formDivider == null) {
        break missingId;
      }

      // The arguments follow constructor order, not lookup order. The root cast throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new ValidatedEmailFormBinding((ConstraintLayout) rootView, submitButton, formDivider,
          emailInput, footer, hint, image, secondaryButton, title, description, startGuideline,
          endGuideline);
    }
    // Example: with hint and title both missing, the lookups succeed up to emailInput and the
    // break leaves id at Id.hint, so the message names the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
