/*
 * Binds the thirteen required children of the group form layout, whose root is a ScrollView rather
 * than the ConstraintLayout used by the other bindings here. The fields include two Guidelines and
 * a plain View, and bind requires these like any other child, so removing any of them from the
 * layout makes bind throw. inflate defers to bind, which resolves ids in a fixed order and
 * constructs the holder only after the last lookup succeeds.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.evnofen.common.views.views.buttons.IconButton;
import com.evnofen.common.views.views.text.edit.ValidatedEditText;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class GroupFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns the same type,
   * narrowing the View declared by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteField;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Declared as plain View, so any view class under formDivider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IconButton actionButton;

  @NonNull
  public final ValidatedEditText nameInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * ConstraintLayout Guidelines are layout helpers, but a missing one still fails bind.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView footerText;

  /**
   * Private; the parameter order must match the call at the end of bind, since several TextView
   * and Guideline parameters would accept each other without a compile error.
   */
  private GroupFormBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextInputLayout inputLayout,
      @NonNull MaterialAutoCompleteTextView autoCompleteField,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatImageView iconImage,
      @NonNull View divider, @NonNull IconButton actionButton, @NonNull ValidatedEditText nameInput,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.autoCompleteField = autoCompleteField;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.divider = divider;
    this.actionButton = actionButton;
    this.nameInput = nameInput;
    this.labelText = labelText;
    this.hintText = hintText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the ScrollView root itself; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(GroupLayouts.groupForm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Worked case: if formTitleText through formNameInput resolve but formLabelText does not, id
    // holds formLabelText when the break fires, and the four later ids are never looked up.
    missingId: {
      id = GroupResourceIds.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GroupResourceIds.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = GroupResourceIds.formAutoCompleteField;
      MaterialAutoCompleteTextView autoCompleteField = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteField == null) {
        break missingId;
      }

      id = GroupResourceIds.formSubmitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = GroupResourceIds.formIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = GroupResourceIds.formDivider;
      // The generic result needs no narrowing cast to View, so only the presence of this id is
      // checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = GroupResourceIds.formActionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = GroupResourceIds.formNameInput;
      ValidatedEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = GroupResourceIds.formLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = GroupResourceIds.formHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = GroupResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = GroupResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = GroupResourceIds.formFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ScrollView.
      return new GroupFormBinding((ScrollView) rootView, titleText, inputLayout, autoCompleteField,
          submitButton, iconImage, divider, actionButton, nameInput, labelText, hintText,
          startGuideline, endGuideline, footerText);
    }
    // Builds the message from the resource name of the failing id; getResourceName throws
    // Resources.NotFoundException if that id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
